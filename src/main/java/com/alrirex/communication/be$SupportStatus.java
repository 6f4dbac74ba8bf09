package com.alrirex.communication;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import unnamed.SupportStatusEnumMap;

public enum be$SupportStatus implements ProtocolMessageEnum {
    /**
     * The first argument is the position in the descriptor's value list, the second the wire
     * number; here they coincide.
     */
    UNKNOWN(0, 0),
    SUPPORTED(1, 1),
    UNSUPPORTED(2, 2);

    public static final int SUPPORTED_VALUE = 1;
    public static final int UNKNOWN_VALUE = 0;
    public static final int UNSUPPORTED_VALUE = 2;
    private static Internal.EnumLiteMap<be$SupportStatus> internalValueMap = new SupportStatusEnumMap();
    private static final be$SupportStatus[] VALUES = {UNKNOWN, SUPPORTED, UNSUPPORTED};
    private final int index;
    private final int value;

    private be$SupportStatus(int index2, int value2) {
        this.index = index2;
        this.value = value2;
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Index 1 is this enum's position among the file's enum types; reordering those types
        // would return another enum's descriptor.
        return be.getDescriptor().getEnumTypes().get(1);
    }

    public static Internal.EnumLiteMap<be$SupportStatus> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns null for any number other than 0, 1 or 2, so callers must handle null.
     */
    public static be$SupportStatus valueOf(int value2) {
        switch (value2) {
            case 0:
                return UNKNOWN;
            case 1:
                return SUPPORTED;
            case 2:
                return UNSUPPORTED;
            default:
                return null;
        }
    }

    public static be$SupportStatus valueOf(Descriptors.EnumValueDescriptor desc) {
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
