/*
 * Checks the generated protocol classes by reflection. roundTripAll finds each nested Message type
 * of a file class, and filled sets every field through its descriptor with a value chosen by
 * value. Each message must then come back equal after serialising and parsing. A second test
 * checks that a built message is cut off from later builder changes and that its lists can't be
 * changed.
 */
package com.alrirex.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;

import org.junit.Test;

import java.util.List;

/** The CMN, CS and BE messages. */
public class MessagesTest {
    @Test
    public void everyMessageTypeOfEachFileRoundTrips() throws Exception {
        // roundTripAll returns how many types it checked, so these counts catch a message type
        // dropped from or added to a file.
        assertEquals(28, roundTripAll(cmn.class));
        assertEquals(12, roundTripAll(cs.class));
        assertEquals(20, roundTripAll(be.class));
    }

    /** Builds each message type of the file with every field set, serialises it and parses it back. */
    private static int roundTripAll(Class<?> file) throws Exception {
        int types = 0;
        for (Class<?> type : file.getClasses()) {
            if (Message.class.isAssignableFrom(type)) {
                Message prototype = (Message) type.getMethod("getDefaultInstance").invoke(null);
                Message message = filled(prototype.newBuilderForType(), 0);
                Message parsed = prototype.newBuilderForType().mergeFrom(message.toByteArray()).build();
                assertEquals(type.getName(), message, parsed);
                assertEquals(type.getName(), message.toString(), parsed.toString());
                types++;
            }
        }
        return types;
    }

    private static Message filled(Message.Builder builder, int depth) {
        for (FieldDescriptor field : builder.getDescriptorForType().getFields()) {
            Object value = value(builder, field, depth);
            // Repeated fields get the same value twice, so the parse must keep two entries, not
            // one.
            if (value != null && field.isRepeated()) {
                builder.addRepeatedField(field, value);
                builder.addRepeatedField(field, value);
            } else if (value != null) {
                builder.setField(field, value);
            }
        }
        return builder.build();
    }

    private static Object value(Message.Builder builder, FieldDescriptor field, int depth) {
        int n = field.getNumber();
        switch (field.getJavaType()) {
        // Each value adds the field number, so two fields of one type never hold the same value;
        // LONG goes past the int range, so field 3 gives 5000000003.
        case INT: return 300 + n;
        case LONG: return 5000000000L + n;
        case FLOAT: return 0.5f + n;
        case DOUBLE: return 35.25 + n;
        case BOOLEAN: return true;
        case STRING: return "v" + n;
        case BYTE_STRING: return ByteString.copyFromUtf8("bytes" + n);
        case ENUM:
            List<EnumValueDescriptor> values = field.getEnumType().getValues();
            // The last enum value is used so that it differs from the first value, the enum's
            // default.
            return values.get(values.size() - 1);
        // Message fields are filled recursively; past depth 3 the value is null and the field
        // stays unset, which ends types that contain themselves.
        default: return depth < 3 ? filled(builder.newBuilderForField(field), depth + 1) : null;
        }
    }

    @Test
    public void aBuiltMessageKeepsItsValuesWhileItsBuilderChanges() {
        cmn.AccSample sample = cmn.AccSample.newBuilder().setAccX(1).build();
        cmn.Measurement.Builder builder = cmn.Measurement.newBuilder().addAccSamples(sample).setTimeStart(7);
        cmn.Measurement built = builder.build();
        // Adds a second sample, replaces the first and clears the start time, all after build.
        builder.addAccSamples(sample).setAccSamples(0, cmn.AccSample.getDefaultInstance()).clearTimeStart();
        assertEquals(1, built.getAccSamplesCount());
        assertEquals(sample, built.getAccSamples(0));
        assertEquals(7, built.getTimeStart());
        try {
            built.getAccSamplesList().add(sample);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
