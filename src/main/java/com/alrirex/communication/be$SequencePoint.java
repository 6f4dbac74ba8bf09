package com.alrirex.communication;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class be$SequencePoint extends GeneratedMessage implements be$SequencePointOrBuilder {
    public static final int LABEL_FIELD_NUMBER = 3;
    public static final int POSITION_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    private static final be$SequencePoint DEFAULT_INSTANCE = new be$SequencePoint();
    int bitField0_;
    Object label_;
    cmn$PixelPosition position_;
    long timestamp_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // The private constructor leaves these null; bitField0_ stays 0, so the default instance
        // reports no field as present.
        DEFAULT_INSTANCE.position_ = cmn$PixelPosition.getDefaultInstance();
        DEFAULT_INSTANCE.timestamp_ = 0;
        DEFAULT_INSTANCE.label_ = "";
    }

    private be$SequencePoint() {
    }

    private be$SequencePoint(be$SequencePoint$Builder builder) {
        super(builder);
    }

    be$SequencePoint(be$SequencePoint$Builder builder, byte b) {
        this(builder);
    }

    public static be$SequencePoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return be.getMaskDescriptor();
    }

    public static be$SequencePoint$Builder newBuilder() {
        return new be$SequencePoint$Builder();
    }

    public static be$SequencePoint$Builder newBuilder(be$SequencePoint prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static be$SequencePoint parseDelimitedFrom(InputStream input) throws IOException {
        be$SequencePoint$Builder builder = newBuilder();
        // mergeDelimitedFrom returns false when the stream ends before a message starts, so null
        // means end of stream, not an empty message.
        if (!builder.mergeDelimitedFrom(input)) {
            return null;
        }
        // Cannot fail on missing fields, because no field of this message is required.
        return be$SequencePoint$Builder.buildParsed(builder);
    }

    public static be$SequencePoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        be$SequencePoint$Builder builder = newBuilder();
        if (!builder.mergeDelimitedFrom(input, extensionRegistry)) {
            return null;
        }
        return be$SequencePoint$Builder.buildParsed(builder);
    }

    public static be$SequencePoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return be$SequencePoint$Builder.buildParsed(newBuilder().mergeFrom(data));
    }

    public static be$SequencePoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return be$SequencePoint$Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
    }

    public static be$SequencePoint parseFrom(CodedInputStream input) throws IOException {
        return be$SequencePoint$Builder.buildParsed(newBuilder().mergeFrom(input));
    }

    public static be$SequencePoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return be$SequencePoint$Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
    }

    public static be$SequencePoint parseFrom(InputStream input) throws IOException {
        return be$SequencePoint$Builder.buildParsed(newBuilder().mergeFrom(input));
    }

    public static be$SequencePoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return be$SequencePoint$Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
    }

    public static be$SequencePoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return be$SequencePoint$Builder.buildParsed(newBuilder().mergeFrom(data));
    }

    public static be$SequencePoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return be$SequencePoint$Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
    }

    @Override
    public final be$SequencePoint getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final String getLabel() {
        Object ref = this.label_;
        // Bytes are cached as a String only when they are valid UTF-8; invalid bytes stay as the
        // ByteString, so writeTo reproduces them exactly and each call decodes again.
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (Internal.isValidUtf8(bs)) {
            this.label_ = s;
        }
        return s;
    }

    @Override
    public final cmn$PixelPosition getPosition() {
        return this.position_;
    }

    @Override
    public final cmn$PixelPositionOrBuilder getPositionOrBuilder() {
        return this.position_;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the message does not change after building, so the first
        // result holds from then on.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, this.position_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeUInt64Size(2, this.timestamp_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.computeBytesSize(3, getLabelBytes());
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public final boolean hasLabel() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final boolean hasPosition() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean hasTimestamp() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return be.maskTable;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this never finds a missing field and the memo only ever becomes
        // 1.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == -1) {
            this.memoizedIsInitialized = 1;
            return true;
        } else if (isInitialized == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final be$SequencePoint$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final be$SequencePoint$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new be$SequencePoint$Builder(parent, (byte) 0);
    }

    @Override
    public final be$SequencePoint$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the sizes, the nested position's included, before any bytes are
        // written.
        getSerializedSize();
        // Only fields whose presence bit is set are written, in ascending field-number order.
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.position_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeUInt64(2, this.timestamp_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, getLabelBytes());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Caches the UTF-8 encoding in label_, so repeated size and write calls encode only once;
     * getLabel may later swap it back to a String.
     */
    private ByteString getLabelBytes() {
        Object ref = this.label_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.label_ = b;
        return b;
    }
}
