package com.alrirex.communication;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class cs$Algorithm$Builder extends GeneratedMessage.Builder<cs$Algorithm$Builder> implements cs$AlgorithmOrBuilder {
  private int builderPresenceBits;
  private int version;

  /**
   * No field is required, so a builder is always complete.
   */
  public boolean isInitialized() {
    return true;
  }

  /**
   * The byte argument is ignored. This overload lets same-package code reach the private
   * constructor.
   */
  cs$Algorithm$Builder(GeneratedMessage.BuilderParent parent, byte marker) {
    this(parent);
  }

    cs$Algorithm$Builder() {
        boolean alwaysUseFieldBuilders = cs$Algorithm.alwaysUseFieldBuilders;
    }

  static cs$Algorithm$Builder create() {
    return new cs$Algorithm$Builder();
  }

  // Builds a parsed message; a missing required field becomes a parse error.
  static cs$Algorithm buildParsed(cs$Algorithm$Builder builder) throws InvalidProtocolBufferException {
    cs$Algorithm algorithm = builder.buildPartial();
    if (!algorithm.isInitialized()) {
      throw newUninitializedMessageException(algorithm).asInvalidProtocolBufferException();
    }
    return algorithm;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return cs.getAlgorithmDescriptor();
  }

  public cs$Algorithm buildPartial() {
      cs$Algorithm algorithm = new cs$Algorithm(this, (byte) 0);
    int builderPresent = this.builderPresenceBits;
    int complete = 0;
    // Both values are copied even when unset, but only set fields get a presence bit. An unset
    // field therefore reads as 0 while has...() reports false.
    if ((builderPresent & 0x1) == 0x1) {
        complete |= 0x1;
    }
    algorithm.type = this.type;
    if ((builderPresent & 0x2) == 0x2) {
        complete |= 0x2;
    }
    algorithm.version = this.version;
    algorithm.presenceBits = complete;
    onBuilt();
    return algorithm;
  }

  private cs$Algorithm$Builder(GeneratedMessage.BuilderParent parent) {
    super(parent);
      boolean alwaysUseFieldBuilders = cs$Algorithm.alwaysUseFieldBuilders;
  }

  public cs$Algorithm$Builder clone() {
    // Going through a built snapshot carries the presence bits over along with the values.
    return new cs$Algorithm$Builder().mergeFrom(buildPartial());
  }

  public int getType() {
    return type;
  }

  public cs$Algorithm$Builder clearVersion() {
    // 0xFFFFFFFD clears only bit 1, the version flag. clearType uses 0xFFFFFFFE for bit 0.
    this.builderPresenceBits &= 0xFFFFFFFD;
    this.version = 0;
    onChanged();
    return this;
  }

  public boolean hasVersion() {
    return (this.builderPresenceBits & 0x2) == 0x2;
  }

  public cs$Algorithm$Builder mergeFrom(cs$Algorithm other) {
    // The default instance has no field set, so merging it would change nothing.
    if (other == cs$Algorithm.getDefaultInstance()) {
        return this;
    }

    // Only fields set on other overwrite this builder. Unset ones leave the current values alone.
    if (other.hasType()) {
        setType(other.getType());
    }

    if (other.hasVersion()) {
        setVersion(other.getVersion());
    }

    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public final Descriptors.Descriptor getDescriptorForType() {
    return cs$Algorithm.getDescriptor();
  }

  public int getVersion() {
    return version;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return cs.algorithmTable;
  }

  public cs$Algorithm getDefaultInstanceForType() {
    return cs$Algorithm.getDefaultInstance();
  }

  public boolean hasType() {
    return (this.builderPresenceBits & 0x1) == 0x1;
  }

  public cs$Algorithm$Builder mergeFrom(Message other) {
    if (other instanceof cs$Algorithm) {
      return mergeFrom((cs$Algorithm) other);
    } else {
      // Messages of another type fall back to the superclass's generic merge.
      super.mergeFrom(other);
      return this;
    }
  }

  public cs$Algorithm build() {
    cs$Algorithm algorithm = buildPartial();
    if (!algorithm.isInitialized()) {
      throw newUninitializedMessageException(algorithm);
    } else {
      return algorithm;
    }
  }

  public cs$Algorithm$Builder setType(int value) {
    this.builderPresenceBits |= 0x1;
    this.type = value;
    onChanged();
    return this;
  }

  public cs$Algorithm$Builder setVersion(int value) {
    this.builderPresenceBits |= 0x2;
    this.version = value;
    onChanged();
    return this;
  }

  int type;

  public cs$Algorithm$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());

    label47:
    while(true) {
      while(true) {
        int tag = input.readTag();
        switch(tag) {
          // Tag 0 means the input has ended, so the loop stops here and keeps whatever was read.
          case 0:
            break label47;
          // Wire tags are (field number << 3) | wire type, and varints are wire type 0. Field 1
          // gives 1 << 3 = 8 and field 2 gives 2 << 3 = 16.
          case 8:
              this.builderPresenceBits |= 0x1;
              this.type = input.readUInt32();
            break;
          case 16:
              this.builderPresenceBits |= 0x2;
              this.version = input.readUInt32();
            break;
          default:
            // Unrecognized fields are kept in unknownFields rather than dropped. A false return
            // ends this message early, storing the fields read so far.
            if (!this.parseUnknownField(input, unknownFields, extensions, tag)) {
              setUnknownFields(unknownFields.build());
              onChanged();
                return this;
            }
        }
      }
    }

    setUnknownFields(unknownFields.build());
      onChanged();
      return this;
  }

  public cs$Algorithm$Builder clearType() {
    this.builderPresenceBits &= 0xFFFFFFFE;
    this.type = 0;
    onChanged();
    return this;
  }

  public cs$Algorithm$Builder clear() {
    super.clear();
    this.type = 0;
    this.builderPresenceBits &= 0xFFFFFFFE;
    this.version = 0;
    this.builderPresenceBits &= 0xFFFFFFFD;
    return this;
  }
}
