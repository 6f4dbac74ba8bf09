package com.alrirex.communication;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class cs$Algorithm extends GeneratedMessage implements cs$AlgorithmOrBuilder {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    int presenceBits;

    private cs$Algorithm() {
    }

    public int getType() {
        return type;
    }

    private cs$Algorithm(cs$Algorithm$Builder builder) {
        super(builder);
    }

    cs$Algorithm(cs$Algorithm$Builder builder, byte marker) {
        this(builder);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return cs.getAlgorithmDescriptor();
    }

    public static cs$Algorithm parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Malformed input surfaces as an IOException from the merge. With no required fields,
        // buildParsed itself never rejects a message.
        return cs$Algorithm$Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
    }

    public static cs$Algorithm parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return cs$Algorithm$Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
    }

    public cs$Algorithm$Builder newBuilderForType() {
        return newBuilder();
    }

    public static cs$Algorithm$Builder newBuilder(cs$Algorithm prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public cs$Algorithm$Builder toBuilder() {
        return newBuilder(this);
    }

    public boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        boolean result;
        if (initialized != -1) {
            if (initialized == 1) {
                result = true;
            } else {
                result = false;
            }
        } else {
            // No field is required, so the first check passes and 1 is cached. -1 means not yet
            // checked, and 0 is never stored, so this always returns true.
            this.memoizedIsInitialized = 1;
            result = true;
        }

        return result;
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size has not been computed yet. Fields do not change after construction, so
        // the cached size stays valid. For example, type 5 alone is 1 tag byte plus 1 value byte,
        // giving 2; type 300 alone is 1 + 2 = 3.
        if (-1 == size) {
            size = 0;
            if ((this.presenceBits & 0x1) == 0x1) {
                size += CodedOutputStream.computeUInt32Size(1, this.type);
            }

            if ((this.presenceBits & 0x2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.version);
            }

            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }

        return size;
    }

    public int getVersion() {
        return version;
    }

    public boolean hasType() {
        // This tells an explicit 0 apart from an unset field, since getType() returns 0 in both
        // cases.
        return (this.presenceBits & 0x1) == 0x1;
    }

    public static cs$Algorithm parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return cs$Algorithm$Builder.buildParsed(newBuilder().mergeFrom(data));
    }

    public static cs$Algorithm$Builder newBuilder() {
        return cs$Algorithm$Builder.create();
    }
    private static final long serialVersionUID = 0L;

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return cs.algorithmTable;
    }

    public boolean hasVersion() {
        return (this.presenceBits & 0x2) == 2;
    }

    int type;

    public void writeTo(CodedOutputStream output) throws IOException {
        // The size is computed first so the memo is filled before writing. Only fields with a
        // presence bit are written, so unset fields never appear on the wire even though they hold
        // 0.
        this.getSerializedSize();
        if ((this.presenceBits & 0x1) == 0x1) {
            output.writeUInt32(1, this.type);
        }

        if ((this.presenceBits & 0x2) == 2) {
            output.writeUInt32(2, this.version);
        }

        this.getUnknownFields().writeTo(output);
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public cs$Algorithm getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static cs$Algorithm parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        cs$Algorithm$Builder builder = newBuilder();
        // A null return means the stream ended before any length prefix was read. Otherwise the
        // message is parsed the same way as parseFrom.
        return builder.mergeDelimitedFrom(input, extensionRegistry)?cs$Algorithm$Builder.buildParsed(builder):null;
    }

    public static cs$Algorithm parseFrom(InputStream input) throws IOException {
        return cs$Algorithm$Builder.buildParsed(newBuilder().mergeFrom(input));
    }

    public static cs$Algorithm getDefaultInstance() {
        return defaultInstance;
    }

    private static final cs$Algorithm defaultInstance;
    protected cs$Algorithm$Builder newBuilderForType(BuilderParent parent) {
        // The byte argument only selects the builder constructor that takes a parent.
        return new cs$Algorithm$Builder(parent, (byte) 0);
    }

    int version;

    public static cs$Algorithm parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return cs$Algorithm$Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
    }

    public static cs$Algorithm parseDelimitedFrom(InputStream input) throws IOException {
        cs$Algorithm$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input)?cs$Algorithm$Builder.buildParsed(builder):null;
    }

    public static cs$Algorithm parseFrom(CodedInputStream input) throws IOException {
        return cs$Algorithm$Builder.buildParsed(newBuilder().mergeFrom(input));
    }

    static {
        // The default instance has no presence bits set. Both hasType() and hasVersion() are
        // false, and both getters return 0.
        defaultInstance = new cs$Algorithm();
        defaultInstance.type = 0;
        defaultInstance.version = 0;
    }
    private byte memoizedIsInitialized = -1;
    public static cs$Algorithm parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return cs$Algorithm$Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
    }

    public static cs$Algorithm parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return cs$Algorithm$Builder.buildParsed(newBuilder().mergeFrom(data));
    }
}
