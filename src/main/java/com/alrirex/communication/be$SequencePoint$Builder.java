package com.alrirex.communication;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class be$SequencePoint$Builder extends GeneratedMessage.Builder<be$SequencePoint$Builder>
        implements be$SequencePointOrBuilder {
    /**
     * Presence bits: 1 is position, 2 is timestamp, 4 is label. An unset field reads as its
     * default, so only these bits tell "unset" from "set to the default".
     */
    private int bitField0_;
    private cmn$PixelPosition position_ = cmn$PixelPosition.getDefaultInstance();
    private SingleFieldBuilder<cmn$PixelPosition, cmn$PixelPosition$Builder, cmn$PixelPositionOrBuilder>
            positionBuilder_;
    private long timestamp_;
    /**
     * Holds either a String or a ByteString; getLabel swaps bytes for the decoded String so later
     * calls skip decoding.
     */
    private Object label_ = "";

    be$SequencePoint$Builder() {
        maybeForceBuilderInitialization();
    }

    private be$SequencePoint$Builder(GeneratedMessage.BuilderParent builderParent) {
        super(builderParent);
        maybeForceBuilderInitialization();
    }

    be$SequencePoint$Builder(GeneratedMessage.BuilderParent builderParent, byte b) {
        this(builderParent);
    }

    // Builds a parsed message, reporting missing fields as a parse error.
    static be$SequencePoint buildParsed(be$SequencePoint$Builder builder) throws InvalidProtocolBufferException {
        be$SequencePoint result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    private void maybeForceBuilderInitialization() {
        if (be$SequencePoint.alwaysUseFieldBuilders) {
            getPositionFieldBuilder();
        }
    }

    private SingleFieldBuilder<cmn$PixelPosition, cmn$PixelPosition$Builder,
            cmn$PixelPositionOrBuilder> getPositionFieldBuilder() {
        if (this.positionBuilder_ == null) {
            this.positionBuilder_ = new SingleFieldBuilder<cmn$PixelPosition, cmn$PixelPosition$Builder,
                    cmn$PixelPositionOrBuilder>(this.position_, getParentForChildren(), isClean());
            // Once the field builder exists it owns the position and position_ stays null, so
            // every read must check positionBuilder_ first.
            this.position_ = null;
        }
        return this.positionBuilder_;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return be.getMaskDescriptor();
    }

    @Override
    public final be$SequencePoint build() {
        be$SequencePoint result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final be$SequencePoint buildPartial() {
        // Values are copied whether or not their bit is set; unset fields carry their defaults,
        // and the copied bits decide what gets serialized.
        be$SequencePoint result = new be$SequencePoint(this, (byte) 0);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        if (this.positionBuilder_ == null) {
            result.position_ = this.position_;
        } else {
            result.position_ = this.positionBuilder_.build();
        }
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.timestamp_ = this.timestamp_;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.label_ = this.label_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public final be$SequencePoint$Builder clear() {
        super.clear();
        if (this.positionBuilder_ == null) {
            this.position_ = cmn$PixelPosition.getDefaultInstance();
        } else {
            this.positionBuilder_.clear();
        }
        // -2, -3 and -5 are the complements of 1, 2 and 4, so each line clears one presence bit
        // and leaves the others.
        this.bitField0_ &= -2;
        this.timestamp_ = 0;
        this.bitField0_ &= -3;
        this.label_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public final be$SequencePoint$Builder clearLabel() {
        this.bitField0_ &= -5;
        this.label_ = be$SequencePoint.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public final be$SequencePoint$Builder clearPosition() {
        if (this.positionBuilder_ == null) {
            this.position_ = cmn$PixelPosition.getDefaultInstance();
            onChanged();
        } else {
            this.positionBuilder_.clear();
        }
        this.bitField0_ &= -2;
        return this;
    }

    public final be$SequencePoint$Builder clearTimestamp() {
        this.bitField0_ &= -3;
        this.timestamp_ = 0;
        onChanged();
        return this;
    }

    @Override
    public final be$SequencePoint$Builder clone() {
        // Goes through a built message, so the copy receives only fields whose presence bit is
        // set, plus unknown fields.
        return new be$SequencePoint$Builder().mergeFrom(buildPartial());
    }

    @Override
    public final be$SequencePoint getDefaultInstanceForType() {
        return be$SequencePoint.getDefaultInstance();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return be$SequencePoint.getDescriptor();
    }

    @Override
    public final String getLabel() {
        Object ref = this.label_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            this.label_ = s;
            return s;
        }
        return (String) ref;
    }

    @Override
    public final cmn$PixelPosition getPosition() {
        if (this.positionBuilder_ == null) {
            return this.position_;
        }
        return this.positionBuilder_.getMessage();
    }

    /**
     * Marks position as present at once, even if the caller never edits the returned builder.
     */
    public final cmn$PixelPosition$Builder getPositionBuilder() {
        this.bitField0_ |= 1;
        onChanged();
        return getPositionFieldBuilder().getBuilder();
    }

    @Override
    public final cmn$PixelPositionOrBuilder getPositionOrBuilder() {
        if (this.positionBuilder_ != null) {
            return this.positionBuilder_.getMessageOrBuilder();
        }
        return this.position_;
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
        return true;
    }

    /**
     * Reads tag by tag until tag 0 (end of input) or an end-group tag. A tag is the field number
     * times 8 plus the wire type: 10 is field 1 length-delimited, 16 is field 2 varint, 26 is
     * field 3 length-delimited.
     */
    @Override
    public final be$SequencePoint$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        boolean done = false;
        while (!done) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    done = true;
                    continue;
                default:
                    // Fields with any other tag are kept in unknownFields, so they survive a later
                    // write instead of being dropped.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                        continue;
                    } else {
                        continue;
                    }
                case 10:
                    // When field 1 occurs more than once in the input, each occurrence merges into
                    // the position already held rather than replacing it.
                    cmn$PixelPosition$Builder subBuilder = cmn$PixelPosition.newBuilder();
                    if (hasPosition()) {
                        subBuilder.mergeFrom(getPosition());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setPosition(subBuilder.buildPartial());
                    continue;
                case 16:
                    this.bitField0_ |= 2;
                    this.timestamp_ = input.readUInt64();
                    continue;
                case 26:
                    this.bitField0_ |= 4;
                    // The label is kept as raw bytes; decoding to a String waits until getLabel is
                    // called.
                    this.label_ = input.readBytes();
                    continue;
            }
        }
        setUnknownFields(unknownFields.build());
        onChanged();
        return this;
    }

    @Override
    public final be$SequencePoint$Builder mergeFrom(Message other) {
        if (other instanceof be$SequencePoint) {
            return mergeFrom((be$SequencePoint) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public final be$SequencePoint$Builder mergeFrom(be$SequencePoint other) {
        // The default instance has no field set, so merging it would change nothing.
        if (other == be$SequencePoint.getDefaultInstance()) {
            return this;
        }
        // Position is merged field by field, while timestamp and label from other overwrite the
        // ones held here.
        if (other.hasPosition()) {
            mergePosition(other.getPosition());
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasLabel()) {
            setLabel(other.getLabel());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final be$SequencePoint$Builder mergePosition(cmn$PixelPosition value) {
        if (this.positionBuilder_ == null) {
            // Merges only into a position already set to something other than the default;
            // otherwise value replaces it outright.
            if ((this.bitField0_ & 1) == 1 && this.position_ != cmn$PixelPosition.getDefaultInstance()) {
                this.position_ = cmn$PixelPosition.newBuilder(this.position_).mergeFrom(value).buildPartial();
            } else {
                this.position_ = value;
            }
            onChanged();
        } else {
            this.positionBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 1;
        return this;
    }

    public final be$SequencePoint$Builder setLabel(String value) {
        // Rejecting null before touching the presence bit leaves the builder unchanged on failure.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 4;
        this.label_ = value;
        onChanged();
        return this;
    }

    public final be$SequencePoint$Builder setPosition(cmn$PixelPosition$Builder builderForValue) {
        if (this.positionBuilder_ == null) {
            this.position_ = builderForValue.build();
            onChanged();
        } else {
            this.positionBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ |= 1;
        return this;
    }

    public final be$SequencePoint$Builder setPosition(cmn$PixelPosition value) {
        if (this.positionBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.position_ = value;
            onChanged();
        } else {
            this.positionBuilder_.setMessage(value);
        }
        this.bitField0_ |= 1;
        return this;
    }

    public final be$SequencePoint$Builder setTimestamp(long value) {
        this.bitField0_ |= 2;
        this.timestamp_ = value;
        onChanged();
        return this;
    }
}
