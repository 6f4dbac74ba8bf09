package com.alrirex.communication;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import unnamed.SequenceTypeEnumMap;

public enum be$SequenceType implements ProtocolMessageEnum {
    /**
     * The first argument is the position in the descriptor's value list, the second the number
     * used on the wire; here they coincide.
     */
    MAPSEQUENCE(0, 0),
    TESTSEQUENCE(1, 1);

    public static final int MAPSEQUENCE_VALUE = 0;
    public static final int TESTSEQUENCE_VALUE = 1;
    private static Internal.EnumLiteMap<be$SequenceType> internalValueMap = new SequenceTypeEnumMap();
    private static final be$SequenceType[] VALUES = {MAPSEQUENCE, TESTSEQUENCE};
    private final int index;
    private final int value;

    private be$SequenceType(int index2, int value2) {
        this.index = index2;
        this.value = value2;
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return be.getDescriptor().getEnumTypes().get(0);
    }

    public static Internal.EnumLiteMap<be$SequenceType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns null for any number without a constant, such as 2, so callers must handle null.
     */
    public static be$SequenceType valueOf(int value2) {
        switch (value2) {
            case 0:
                return MAPSEQUENCE;
            case 1:
                return TESTSEQUENCE;
            default:
                return null;
        }
    }

    public static be$SequenceType valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // VALUES must stay in the descriptor's value order, since the descriptor's index picks the
        // element.
        return VALUES[desc.getIndex()];
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(this.index);
    }
}
