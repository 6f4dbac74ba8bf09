package com.alrirex.communication;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import unnamed.CsDescriptorAssigner;

public final class cs {
  public static Descriptors.Descriptor getLocationMessageDescriptor() {
    return locationMessageDescriptor;
  }

  public static Descriptors.Descriptor
          setLocationMessageDescriptor(Descriptors.Descriptor descriptor) {
    locationMessageDescriptor = descriptor;
    return descriptor;
  }

  public static Descriptors.FileDescriptor
          setFileDescriptor(Descriptors.FileDescriptor descriptor) {
    fileDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setLocationMessageTable(GeneratedMessage.FieldAccessorTable table) {
    locationMessageTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setStopPositioningDescriptor(Descriptors.Descriptor descriptor) {
    stopPositioningDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setStopPositioningTable(GeneratedMessage.FieldAccessorTable table) {
    stopPositioningTable = table;
    return table;
  }

  public static Descriptors.Descriptor getStopPositioningDescriptor() {
    return stopPositioningDescriptor;
  }

  public static Descriptors.Descriptor
          setInitializationDescriptor(Descriptors.Descriptor descriptor) {
    initializationDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setInitializationTable(GeneratedMessage.FieldAccessorTable table) {
    initializationTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setInitializationResponseDescriptor(Descriptors.Descriptor descriptor) {
    initializationResponseDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setInitializationResponseTable(GeneratedMessage.FieldAccessorTable table) {
    initializationResponseTable = table;
    return table;
  }

  public static Descriptors.Descriptor getInitializationDescriptor() {
    return initializationDescriptor;
  }

  public static Descriptors.Descriptor
          setAlgorithmDescriptor(Descriptors.Descriptor descriptor) {
    algorithmDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setAlgorithmTable(GeneratedMessage.FieldAccessorTable table) {
    algorithmTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setRequestDescriptor(Descriptors.Descriptor descriptor) {
    requestDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setRequestTable(GeneratedMessage.FieldAccessorTable table) {
    requestTable = table;
    return table;
  }

  public static Descriptors.Descriptor getInitializationResponseDescriptor() {
    return initializationResponseDescriptor;
  }

  public static Descriptors.Descriptor
          setResponseDescriptor(Descriptors.Descriptor descriptor) {
    responseDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setResponseTable(GeneratedMessage.FieldAccessorTable table) {
    responseTable = table;
    return table;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  public static Descriptors.Descriptor
          setPositionDescriptor(Descriptors.Descriptor descriptor) {
    positionDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setPositionTable(GeneratedMessage.FieldAccessorTable table) {
    positionTable = table;
    return table;
  }

  public static Descriptors.Descriptor getAlgorithmDescriptor() {
    return algorithmDescriptor;
  }

  public static Descriptors.Descriptor
          setLogicalPositionDescriptor(Descriptors.Descriptor descriptor) {
    logicalPositionDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setLogicalPositionTable(GeneratedMessage.FieldAccessorTable table) {
    logicalPositionTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setFeedbackDescriptor(Descriptors.Descriptor descriptor) {
    feedbackDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setFeedbackTable(GeneratedMessage.FieldAccessorTable table) {
    feedbackTable = table;
    return table;
  }

  public static Descriptors.Descriptor getRequestDescriptor() {
    return requestDescriptor;
  }

  public static Descriptors.Descriptor
          setStateDescriptor(Descriptors.Descriptor descriptor) {
    stateDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setStateTable(GeneratedMessage.FieldAccessorTable table) {
    stateTable = table;
    return table;
  }

  public static Descriptors.Descriptor
          setServiceStatusDescriptor(Descriptors.Descriptor descriptor) {
    serviceStatusDescriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
          setServiceStatusTable(GeneratedMessage.FieldAccessorTable table) {
    serviceStatusTable = table;
    return table;
  }

  public static Descriptors.Descriptor getResponseDescriptor() {
    return responseDescriptor;
  }

  // The assigner fills in the descriptors and accessor tables through the setters above.
  static {
    String[] descriptorData = {"\n\bCS.proto\u0012\u0003api\u001a\tCMN.proto\"\u00ef\u0001\n\u000fLocationMessage\u0012+\n\u000einitialization\u0018\u0001 \u0001(\u000b2\u0013.api.Initialization\u0012\u001d\n\u0007request\u0018\u0002 \u0001(\u000b2\f.api.Request\u0012\u001f\n\bresponse\u0018\u0003 \u0001(\u000b2\r.api.Response\u00122\n\rinit_response\u0018\u0004 \u0001(\u000b2\u001b.api.InitializationResponse\u0012\"\n\u0004stop\u0018\u0005 \u0001(\u000b2\u0014.api.StopPositioning\u0012\u0017\n\u000fsequence_number\u0018\u0006 \u0001(\r\"6\n\u000fStopPositioning\u0012\u0012\n\nsession_id\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007quality\u0018\u0002 \u0001(\r\"\u00c3\u0001\n\u000eInitialization\u0012!\n\talgorithm\u0018\u0001 \u0001(\u000b2\u000e.api.Algorithm\u0012\u0014\n\fdevice_model\u0018\u0002 \u0001(\t",
            "\u0012\u0013\n\u000bbuilding_id\u0018\u0003 \u0003(\t\u0012\u0010\n\blevel_id\u0018\u0004 \u0003(\t\u0012\u0013\n\u000bgraphics_id\u0018\u0005 \u0003(\t\u0012\u0010\n\bida_uuid\u0018\u0006 \u0001(\t\u0012\u0014\n\fposition_lat\u0018\u0007 \u0001(\u0001\u0012\u0014\n\fposition_lon\u0018\b \u0001(\u0001\"q\n\u0016InitializationResponse\u0012\u0012\n\nsession_id\u0018\u0001 \u0001(\t\u0012\u001f\n\bfeedback\u0018\u0002 \u0001(\u000b2\r.api.Feedback\u0012\"\n\u0006status\u0018\u0003 \u0001(\u000b2\u0012.api.ServiceStatus\"*\n\tAlgorithm\u0012\f\n\u0004type\u0018\u0001 \u0001(\r\u0012\u000f\n\u0007version\u0018\u0002 \u0001(\r\"\u009a\u0002\n\u0007Request\u0012\u0012\n\nsession_id\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007seq_num\u0018\u0002 \u0001(\r\u0012\u0010\n\bida_uuid\u0018\u0003 \u0001(\t\u0012\u0014\n\fdevice_model\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bbuilding_id\u0018\u0005 \u0001(\t\u0012\u0010\n\blevel",
            "_id\u0018\u0006 \u0001(\t\u0012\u0013\n\u000bgraphics_id\u0018\u0007 \u0001(\t\u0012\u0014\n\fposition_lat\u0018\b \u0001(\u0001\u0012\u0014\n\fposition_lon\u0018\t \u0001(\u0001\u0012%\n\u000bsensor_data\u0018\n \u0001(\u000b2\u0010.api.Measurement\u00123\n\u0013encoded_sensor_data\u0018\u000b \u0001(\u000b2\u0016.api.OnlineMeasurement\"\u0090\u0001\n\bResponse\u0012\u000f\n\u0007seq_num\u0018\u0001 \u0001(\r\u0012\u001e\n\u0007control\u0018\u0002 \u0001(\u000b2\r.api.Feedback\u0012\u001f\n\bposition\u0018\u0003 \u0003(\u000b2\r.api.Position\u00122\n\u0014possible_transitions\u0018\u0004 \u0003(\u000b2\u0014.api.LogicalPosition\"\u008c\u0002\n\bPosition\u0012\u0013\n\u000bprobability\u0018\u0001 \u0001(\u0002\u0012\u001f\n\bbuilding\u0018\u0002 \u0001(\u000b2\r.api.Building\u0012\u0019\n\u0005level\u0018\u0003 \u0001(\u000b2\n.ap",
            "i.Level\u0012\u001e\n\bgraphics\u0018\u0004 \u0001(\u000b2\f.api.Graphic\u0012\u0014\n\fposition_lat\u0018\u0005 \u0001(\u0001\u0012\u0014\n\fposition_lon\u0018\u0006 \u0001(\u0001\u0012\u0012\n\nposition_i\u0018\u0007 \u0001(\r\u0012\u0012\n\nposition_j\u0018\b \u0001(\r\u0012\u0013\n\u000bheading_rad\u0018\t \u0001(\u0002\u0012\u0012\n\nposition_x\u0018\n \u0001(\u0001\u0012\u0012\n\nposition_y\u0018\u000b \u0001(\u0001\"m\n\u000fLogicalPosition\u0012\u001f\n\bbuilding\u0018\u0001 \u0001(\u000b2\r.api.Building\u0012\u0019\n\u0005level\u0018\u0002 \u0001(\u000b2\n.api.Level\u0012\u001e\n\bgraphics\u0018\u0003 \u0001(\u000b2\f.api.Graphic\"^\n\bFeedback\u0012\u001a\n\u0012sampling_frequence\u0018\u0001 \u0001(\r\u0012\u0019\n\u0011sessionStatusInfo\u0018\u0002 \u0001(\t\u0012\u001b\n\u0013last_stored_seq_num\u0018\u0003 \u0001(\r\"?\n\u0005State",
            "\u0012\f\n\u0004type\u0018\u0001 \u0001(\r\u0012\r\n\u0005index\u0018\u0002 \u0001(\r\u0012\u0019\n\u0005value\u0018\u0003 \u0003(\u000b2\n.api.Value\".\n\rServiceStatus\u0012\f\n\u0004code\u0018\u0001 \u0001(\r\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\tB#\n\u001dcom.indooratlas.communicationB\u0002cs"};
    CsDescriptorAssigner assigner = new CsDescriptorAssigner();
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{cmn.getDescriptor()}, assigner);
  }

  static GeneratedMessage.FieldAccessorTable locationMessageTable;
  private static Descriptors.Descriptor stopPositioningDescriptor;
  private static Descriptors.Descriptor locationMessageDescriptor;
  private static Descriptors.Descriptor initializationResponseDescriptor;
  static GeneratedMessage.FieldAccessorTable stopPositioningTable;
  static GeneratedMessage.FieldAccessorTable initializationTable;
  private static Descriptors.FileDescriptor fileDescriptor;
  static GeneratedMessage.FieldAccessorTable requestTable;
  private static Descriptors.Descriptor initializationDescriptor;

  private cs() {
  }

  static GeneratedMessage.FieldAccessorTable responseTable;

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  private static Descriptors.Descriptor positionDescriptor;
  static GeneratedMessage.FieldAccessorTable positionTable;
  static GeneratedMessage.FieldAccessorTable initializationResponseTable;
  private static Descriptors.Descriptor logicalPositionDescriptor;
  private static Descriptors.Descriptor algorithmDescriptor;
  static GeneratedMessage.FieldAccessorTable logicalPositionTable;
  static GeneratedMessage.FieldAccessorTable algorithmTable;
  private static Descriptors.Descriptor feedbackDescriptor;
  static GeneratedMessage.FieldAccessorTable feedbackTable;
  private static Descriptors.Descriptor requestDescriptor;
  private static Descriptors.Descriptor stateDescriptor;
  static GeneratedMessage.FieldAccessorTable stateTable;
  private static Descriptors.Descriptor serviceStatusDescriptor;
  static GeneratedMessage.FieldAccessorTable serviceStatusTable;
  private static Descriptors.Descriptor responseDescriptor;
  public static Descriptors.Descriptor getFeedbackDescriptor() {
    return feedbackDescriptor;
  }

  public static Descriptors.Descriptor getServiceStatusDescriptor() {
    return serviceStatusDescriptor;
  }

  public static Descriptors.Descriptor getLogicalPositionDescriptor() {
    return logicalPositionDescriptor;
  }

  public static Descriptors.Descriptor getStateDescriptor() {
    return stateDescriptor;
  }

  public static Descriptors.Descriptor getPositionDescriptor() {
    return positionDescriptor;
  }


  public interface AlgorithmOrBuilder extends MessageOrBuilder {
    boolean hasType();
    int getType();
    boolean hasVersion();
    int getVersion();
  }

  public interface FeedbackOrBuilder extends MessageOrBuilder {
    boolean hasSamplingFrequence();
    int getSamplingFrequence();
    boolean hasSessionStatusInfo();
    String getSessionStatusInfo();
    boolean hasLastStoredSeqNum();
    int getLastStoredSeqNum();
  }

  public static final class Algorithm extends GeneratedMessage implements AlgorithmOrBuilder {
      public static final int TYPE_FIELD_NUMBER = 1;
      public static final int VERSION_FIELD_NUMBER = 2;
      int presenceBits;

      private Algorithm() {
      }

      public int getType() {
          return type;
      }

      private Algorithm(Builder builder) {
          super(builder);
      }

      Algorithm(Builder builder, byte marker) {
          this(builder);
      }

      public static final Descriptors.Descriptor getDescriptor() {
          return cs.getAlgorithmDescriptor();
      }

      public static Algorithm parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          // Malformed input surfaces as an IOException from the merge. With no required fields,
          // buildParsed itself never rejects a message.
          return Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
      }

      public static Algorithm parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          return Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
      }

      public Builder newBuilderForType() {
          return newBuilder();
      }

      public static Builder newBuilder(Algorithm prototype) {
          return newBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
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

      public static Algorithm parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return Builder.buildParsed(newBuilder().mergeFrom(data));
      }

      public static Builder newBuilder() {
          return Builder.create();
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

      public Algorithm getDefaultInstanceForType() {
          return defaultInstance;
      }

      public static Algorithm parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          Builder builder = newBuilder();
          // A null return means the stream ended before any length prefix was read. Otherwise the
          // message is parsed the same way as parseFrom.
          return builder.mergeDelimitedFrom(input, extensionRegistry)?Builder.buildParsed(builder):null;
      }

      public static Algorithm parseFrom(InputStream input) throws IOException {
          return Builder.buildParsed(newBuilder().mergeFrom(input));
      }

      public static Algorithm getDefaultInstance() {
          return defaultInstance;
      }

      private static final Algorithm defaultInstance;
      protected Builder newBuilderForType(BuilderParent parent) {
          // The byte argument only selects the builder constructor that takes a parent.
          return new Builder(parent, (byte) 0);
      }

      int version;

      public static Algorithm parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
      }

      public static Algorithm parseDelimitedFrom(InputStream input) throws IOException {
          Builder builder = newBuilder();
          return builder.mergeDelimitedFrom(input)?Builder.buildParsed(builder):null;
      }

      public static Algorithm parseFrom(CodedInputStream input) throws IOException {
          return Builder.buildParsed(newBuilder().mergeFrom(input));
      }

      static {
          // The default instance has no presence bits set. Both hasType() and hasVersion() are
          // false, and both getters return 0.
          defaultInstance = new Algorithm();
          defaultInstance.type = 0;
          defaultInstance.version = 0;
      }
      private byte memoizedIsInitialized = -1;
      public static Algorithm parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
      }

      public static Algorithm parseFrom(ByteString data) throws InvalidProtocolBufferException {
          return Builder.buildParsed(newBuilder().mergeFrom(data));
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements AlgorithmOrBuilder {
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
        Builder(GeneratedMessage.BuilderParent parent, byte marker) {
          this(parent);
        }

          Builder() {
          }

        static Builder create() {
          return new Builder();
        }

        // Builds a parsed message; a missing required field becomes a parse error.
        static Algorithm buildParsed(Builder builder) throws InvalidProtocolBufferException {
          Algorithm algorithm = builder.buildPartial();
          if (!algorithm.isInitialized()) {
            throw newUninitializedMessageException(algorithm).asInvalidProtocolBufferException();
          }
          return algorithm;
        }

        public static final Descriptors.Descriptor getDescriptor() {
          return cs.getAlgorithmDescriptor();
        }

        public Algorithm buildPartial() {
            Algorithm algorithm = new Algorithm(this, (byte) 0);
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

        private Builder(GeneratedMessage.BuilderParent parent) {
          super(parent);
        }

        public Builder clone() {
          // Going through a built snapshot carries the presence bits over along with the values.
          return new Builder().mergeFrom(buildPartial());
        }

        public int getType() {
          return type;
        }

        public Builder clearVersion() {
          // 0xFFFFFFFD clears only bit 1, the version flag. clearType uses 0xFFFFFFFE for bit 0.
          this.builderPresenceBits &= 0xFFFFFFFD;
          this.version = 0;
          onChanged();
          return this;
        }

        public boolean hasVersion() {
          return (this.builderPresenceBits & 0x2) == 0x2;
        }

        public Builder mergeFrom(Algorithm other) {
          // The default instance has no field set, so merging it would change nothing.
          if (other == Algorithm.getDefaultInstance()) {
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
          return Algorithm.getDescriptor();
        }

        public int getVersion() {
          return version;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
          return cs.algorithmTable;
        }

        public Algorithm getDefaultInstanceForType() {
          return Algorithm.getDefaultInstance();
        }

        public boolean hasType() {
          return (this.builderPresenceBits & 0x1) == 0x1;
        }

        public Builder mergeFrom(Message other) {
          if (other instanceof Algorithm) {
            return mergeFrom((Algorithm) other);
          } else {
            // Messages of another type fall back to the superclass's generic merge.
            super.mergeFrom(other);
            return this;
          }
        }

        public Algorithm build() {
          Algorithm algorithm = buildPartial();
          if (!algorithm.isInitialized()) {
            throw newUninitializedMessageException(algorithm);
          } else {
            return algorithm;
          }
        }

        public Builder setType(int value) {
          this.builderPresenceBits |= 0x1;
          this.type = value;
          onChanged();
          return this;
        }

        public Builder setVersion(int value) {
          this.builderPresenceBits |= 0x2;
          this.version = value;
          onChanged();
          return this;
        }

        int type;

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws IOException {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());

          reading:
          while(true) {
            while(true) {
              int tag = input.readTag();
              switch(tag) {
                // Tag 0 means the input has ended, so the loop stops here and keeps whatever was read.
                case 0:
                  break reading;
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

        public Builder clearType() {
          this.builderPresenceBits &= 0xFFFFFFFE;
          this.type = 0;
          onChanged();
          return this;
        }

        public Builder clear() {
          super.clear();
          this.type = 0;
          this.builderPresenceBits &= 0xFFFFFFFE;
          this.version = 0;
          this.builderPresenceBits &= 0xFFFFFFFD;
          return this;
        }
      }
  }

  /**
   * Protobuf message with the optional fields samplingFrequence,
   * sessionStatusInfo and lastStoredSeqNum.
   */
  public static final class Feedback extends
  		com.google.protobuf.GeneratedMessage implements
  		FeedbackOrBuilder {
  	/**
  	 * <code>optional uint32 lastStoredSeqNum = 3;</code>
  	 */
  	public static final int LAST_STORED_SEQ_NUM_FIELD_NUMBER = 3;
  	/**
  	 * <code>optional uint32 samplingFrequence = 1;</code>
  	 */
  	public static final int SAMPLING_FREQUENCE_FIELD_NUMBER = 1;
  	/**
  	 * <code>optional string sessionStatusInfo = 2;</code>
  	 */
  	public static final int SESSIONSTATUSINFO_FIELD_NUMBER = 2;
  	private static final long serialVersionUID = 0L;
  	private static final Feedback DEFAULT_INSTANCE;
  	/**
  	 * Uses the same bit layout as Builder: 0x1, 0x2 and 0x4 for fields 1, 2 and 3.
  	 */
  	int bitField;
  	int samplingFrequence_;
  	Object sessionStatusInfo_;
  	int lastStoredSeqNum_;
  	/**
  	 * -1 means not yet computed. Otherwise 1 means initialized and 0 means not.
  	 */
  	private byte memoizedIsInitialized = -1;
  	/**
  	 * -1 means not yet computed. Caching is sound because a built message is not modified
  	 * afterwards.
  	 */
  	private int memoizedSerializedSize = -1;

  	static {
  		// Built through the private constructor, so no presence bits are set and every has method
  		// returns false on it.
  		DEFAULT_INSTANCE = new Feedback();
  		DEFAULT_INSTANCE.samplingFrequence_ = 0;
  		DEFAULT_INSTANCE.sessionStatusInfo_ = "";
  		DEFAULT_INSTANCE.lastStoredSeqNum_ = 0;
  	}

  	private Feedback() {
  	}


  	// Use Feedback.newBuilder() to construct.
  	Feedback(Builder builder) {
  		super(builder);
  	}

  	/**
  	 * Encodes the String once and caches the ByteString in its place. The field can switch between
  	 * the two forms, and both getters accept either form.
  	 */
  	private ByteString getSessionStatusInfoBytes() {
  		Object ref = sessionStatusInfo_;
  		if (ref instanceof String) {
  			ByteString b =
  					ByteString.copyFromUtf8(
  							(String) ref);
  			sessionStatusInfo_ = b;
  			return b;
  		} else {
  			return (ByteString) ref;
  		}
  	}

  	public static Feedback getDefaultInstance() {
  		return DEFAULT_INSTANCE;
  	}

  	public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
  		return cs.getFeedbackDescriptor();
  	}

  	public static Builder newBuilder() {
  		return new Builder();
  	}

  	public static Builder newBuilder(
  			Feedback prototype) {
  		return newBuilder().mergeFrom(prototype);
  	}


  	public static Feedback parseDelimitedFrom(
  			InputStream input)
  					throws IOException {
  		Builder builder = newBuilder();
  		// mergeDelimitedFrom returns false when the stream ends before any message starts, so this
  		// returns null instead of throwing.
  		if (builder.mergeDelimitedFrom(input)) {
  			return Builder.buildParsed(builder);
  		} else {
  			return null;
  		}
  	}

  	public static Feedback parseDelimitedFrom(
  			InputStream input,
  			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
  					throws IOException {
  		Builder builder = newBuilder();
  		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
  			return Builder.buildParsed(builder);
  		} else {
  			return null;
  		}
  	}

  	public static Feedback parseFrom(
  			com.google.protobuf.ByteString data)
  					throws InvalidProtocolBufferException {
  		return Builder.buildParsed(newBuilder().mergeFrom(data));
  	}

  	public static Feedback parseFrom(
  			com.google.protobuf.ByteString data,
  			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
  					throws InvalidProtocolBufferException {
  		return Builder.buildParsed(
  				newBuilder().mergeFrom(data, extensionRegistry));
  	}

  	public static Feedback parseFrom(CodedInputStream input)
  			throws IOException {
  		return Builder.buildParsed(newBuilder().mergeFrom(input));
  	}

  	public static Feedback parseFrom(
  			CodedInputStream input,
  			ExtensionRegistryLite extensionRegistry)
  					throws IOException {
  		return Builder.buildParsed(
  				newBuilder().mergeFrom(input, extensionRegistry));
  	}

  	public static Feedback parseFrom(InputStream input)
  			throws IOException {
  		return Builder.buildParsed(newBuilder().mergeFrom(input));
  	}

  	public static Feedback parseFrom(
  			InputStream input,
  			ExtensionRegistryLite extensionRegistry)
  					throws IOException {
  		return Builder.buildParsed(
  				newBuilder().mergeFrom(input, extensionRegistry));
  	}

  	public static Feedback parseFrom(byte[] data)
  			throws InvalidProtocolBufferException {
  		return Builder.buildParsed(newBuilder().mergeFrom(data));
  	}

  	public static Feedback parseFrom(byte[] data,
  			ExtensionRegistryLite extensionRegistry)
  					throws InvalidProtocolBufferException {
  		return Builder.buildParsed(
  				newBuilder().mergeFrom(data, extensionRegistry));
  	}

  	@Override
  	public final Feedback getDefaultInstanceForType() {
  		return DEFAULT_INSTANCE;
  	}

  	/**
  	 * <code>optional uint32 lastStoredSeqNum = 3;</code>
  	 */
  	@Override
  	public final int getLastStoredSeqNum() {
  		return lastStoredSeqNum_;
  	}

  	/**
  	 * <code>optional uint32 samplingFrequence = 1;</code>
  	 */
  	@Override
  	public final int getSamplingFrequence() {
  		return samplingFrequence_;
  	}

  	@Override
  	public final int getSerializedSize() {
  		int size = memoizedSerializedSize;
  		if (size != -1) return size;

  		size = 0;
  		if (((bitField & 0x00000001) == 0x00000001)) {
  			// Tag byte plus varint. For example, a value of 300 needs 2 varint bytes plus 1 tag
  			// byte, giving 3.
  			size += com.google.protobuf.CodedOutputStream
  					.computeUInt32Size(1, samplingFrequence_);
  		}
  		if (((bitField & 0x00000002) == 0x00000002)) {
  			// Tag, length and payload. For example, a 5-byte string costs 1 + 1 + 5 = 7 bytes.
  			size += com.google.protobuf.CodedOutputStream
  					.computeBytesSize(2, getSessionStatusInfoBytes());
  		}
  		if (((bitField & 0x00000004) == 0x00000004)) {
  			size += com.google.protobuf.CodedOutputStream
  					.computeUInt32Size(3, lastStoredSeqNum_);
  		}
  		// Unknown fields kept from parsing count toward the size and are written back by writeTo.
  		size += getUnknownFields().getSerializedSize();
  		memoizedSerializedSize = size;
  		return size;
  	}

  	/**
  	 * <code>optional string sessionStatusInfo = 2;</code>
  	 */
  	@Override
  	public final String getSessionStatusInfo() {
  		Object ref = sessionStatusInfo_;
  		if (ref instanceof String) {
  			return (String) ref;
  		} else {
  			ByteString bs =
  					(ByteString) ref;
  			String s = bs.toStringUtf8();
  			// The String is cached only for valid UTF-8. Invalid bytes stay as they are, so
  			// re-serializing reproduces the original input unchanged.
  			if (Internal.isValidUtf8(bs)) {
  				sessionStatusInfo_ = s;
  			}
  			return s;
  		}
  	}

  	/**
  	 * <code>optional uint32 lastStoredSeqNum = 3;</code>
  	 */
  	@Override
  	public final boolean hasLastStoredSeqNum() {
  		return ((bitField & 0x00000004) == 0x00000004);
  	}

  	/**
  	 * <code>optional uint32 samplingFrequence = 1;</code>
  	 */
  	@Override
  	public final boolean hasSamplingFrequence() {
  		return ((bitField & 0x00000001) == 0x00000001);
  	}

  	/**
  	 * <code>optional string sessionStatusInfo = 2;</code>
  	 */
  	@Override
  	public final boolean hasSessionStatusInfo() {
  		return ((bitField & 0x00000002) == 0x00000002);
  	}

  	@Override
  	protected final FieldAccessorTable internalGetFieldAccessorTable() {
  		return cs.feedbackTable;
  	}

  	@Override
  	public final boolean isInitialized() {
  		byte isInitialized = memoizedIsInitialized;
  		// No field is required, so the check always settles on true.
  		if (isInitialized != -1) return isInitialized == 1;

  		memoizedIsInitialized = 1;
  		return true;
  	}

  	@Override
  	public final Builder newBuilderForType() {
  		return newBuilder();
  	}

  	@Override
  	protected final Builder newBuilderForType(
  			BuilderParent parent) {
  		return new Builder(parent);
  	}

  	@Override
  	public final Builder toBuilder() {
  		return newBuilder(this);
  	}

  	@Override
  	protected final Object writeReplace()
  			throws ObjectStreamException {
  		return super.writeReplace();
  	}

  	@Override
  	public final void writeTo(com.google.protobuf.CodedOutputStream output)
  			throws IOException {
  		// Computes and memoizes the size before any bytes are written.
  		getSerializedSize();
  		// Fields are written in field-number order, followed by the unknown fields.
  		if (((bitField & 0x00000001) == 0x00000001)) {
  			output.writeUInt32(1, samplingFrequence_);
  		}
  		if (((bitField & 0x00000002) == 0x00000002)) {
  			output.writeBytes(2, getSessionStatusInfoBytes());
  		}
  		if (((bitField & 0x00000004) == 0x00000004)) {
  			output.writeUInt32(3, lastStoredSeqNum_);
  		}
  		getUnknownFields().writeTo(output);
  	}

  	/**
  	 * Builder for {@link Feedback} messages.
  	 */
  	public static final class Builder extends
  			GeneratedMessage.Builder<Builder> implements
  			FeedbackOrBuilder {
  		/**
  		 * Presence bits: 0x1 is samplingFrequence, 0x2 is sessionStatusInfo and 0x4 is
  		 * lastStoredSeqNum. A set bit marks the field as present even when its value equals the
  		 * default.
  		 */
  		private int bitField;
  		private int lastStoredSeqNum_;
  		private int samplingFrequence_;
  		/**
  		 * Holds either a String or a ByteString. Parsing stores the raw bytes, and
  		 * getSessionStatusInfo converts them to a String on first read.
  		 */
  		private Object sessionStatusInfo_ = "";

  		// Construct using
  		// com.alrirex.communication.cs.Feedback.newBuilder()
  		Builder() {
  		}

  		Builder(
  				GeneratedMessage.BuilderParent parent) {
  			super(parent);
  		}

  		// Builds the message and reports missing required fields as a parse error
  		static Feedback buildParsed(Builder builder)
  				throws InvalidProtocolBufferException {
  			// Parse entry points use this so that an incomplete message is reported as
  			// InvalidProtocolBufferException instead of UninitializedMessageException.
  			Feedback result = builder.buildPartial();
  			if (!result.isInitialized()) {
  				throw newUninitializedMessageException(result)
  						.asInvalidProtocolBufferException();
  			}
  			return result;
  		}

  		public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
  			return cs.getFeedbackDescriptor();
  		}

  		@Override
  		public final Feedback build() {
  			Feedback result = buildPartial();
  			if (!result.isInitialized()) {
  				throw newUninitializedMessageException(result);
  			}
  			return result;
  		}

  		@Override
  		public final Feedback buildPartial() {
  			// Values are copied whether or not their bit is set. An absent field therefore carries its
  			// default, because clear and the clear methods reset it.
  			Feedback result = new Feedback(this);
  			int fromBitField = bitField;
  			int toBitField = 0;
  			// Builder and message use the same bit layout, so each presence bit is copied to the same
  			// position.
  			if (((fromBitField & 0x00000001) == 0x00000001)) {
  				toBitField |= 0x00000001;
  			}
  			result.samplingFrequence_ = samplingFrequence_;
  			if (((fromBitField & 0x00000002) == 0x00000002)) {
  				toBitField |= 0x00000002;
  			}
  			result.sessionStatusInfo_ = sessionStatusInfo_;
  			if (((fromBitField & 0x00000004) == 0x00000004)) {
  				toBitField |= 0x00000004;
  			}
  			result.lastStoredSeqNum_ = lastStoredSeqNum_;
  			result.bitField = toBitField;
  			onBuilt();
  			return result;
  		}

  		@Override
  		public final Builder clear() {
  			super.clear();
  			samplingFrequence_ = 0;
  			bitField = (bitField & ~0x00000001);
  			sessionStatusInfo_ = "";
  			bitField = (bitField & ~0x00000002);
  			lastStoredSeqNum_ = 0;
  			bitField = (bitField & ~0x00000004);
  			return this;
  		}

  		/**
  		 * <code>optional uint32 lastStoredSeqNum = 3;</code>
  		 */
  		public final Builder clearLastStoredSeqNum() {
  			bitField = (bitField & ~0x00000004);
  			lastStoredSeqNum_ = 0;
  			onChanged();
  			return this;
  		}

  		/**
  		 * <code>optional uint32 samplingFrequence = 1;</code>
  		 */
  		public final Builder clearSamplingFrequence() {
  			bitField = (bitField & ~0x00000001);
  			samplingFrequence_ = 0;
  			onChanged();
  			return this;
  		}

  		/**
  		 * <code>optional string sessionStatusInfo = 2;</code>
  		 */
  		public final Builder clearSessionStatusInfo() {
  			bitField = (bitField & ~0x00000002);
  			sessionStatusInfo_ = Feedback
  					.getDefaultInstance().getSessionStatusInfo();
  			onChanged();
  			return this;
  		}

  		@Override
  		public final Builder clone() {
  			// Round-trips through buildPartial so that presence bits and unknown fields are copied
  			// along with the values.
  			return new Builder()
  					.mergeFrom(buildPartial());
  		}

  		@Override
  		public final Feedback getDefaultInstanceForType() {
  			return Feedback.getDefaultInstance();
  		}

  		@Override
  		public final Descriptors.Descriptor getDescriptorForType() {
  			return Feedback.getDescriptor();
  		}

  		/**
  		 * <code>optional uint32 lastStoredSeqNum = 3;</code>
  		 */
  		@Override
  		public final int getLastStoredSeqNum() {
  			return lastStoredSeqNum_;
  		}

  		/**
  		 * <code>optional uint32 samplingFrequence = 1;</code>
  		 */
  		@Override
  		public final int getSamplingFrequence() {
  			return samplingFrequence_;
  		}

  		/**
  		 * <code>optional string sessionStatusInfo = 2;</code>
  		 */
  		@Override
  		public final String getSessionStatusInfo() {
  			Object ref = sessionStatusInfo_;
  			if (!(ref instanceof String)) {
  				// Unlike the message getter, this caches the decoded String without checking UTF-8.
  				// Invalid bytes are replaced during decoding, and that altered text is what gets
  				// written later.
  				ByteString bs = (ByteString) ref;
  				String s = bs.toStringUtf8();
  				sessionStatusInfo_ = s;
  				return s;
  			} else {
  				return (String) ref;
  			}
  		}

  		/**
  		 * <code>optional uint32 lastStoredSeqNum = 3;</code>
  		 */
  		@Override
  		public final boolean hasLastStoredSeqNum() {
  			return ((bitField & 0x00000004) == 0x00000004);
  		}

  		/**
  		 * <code>optional uint32 samplingFrequence = 1;</code>
  		 */
  		@Override
  		public final boolean hasSamplingFrequence() {
  			return ((bitField & 0x00000001) == 0x00000001);
  		}

  		/**
  		 * <code>optional string sessionStatusInfo = 2;</code>
  		 */
  		@Override
  		public final boolean hasSessionStatusInfo() {
  			return ((bitField & 0x00000002) == 0x00000002);
  		}

  		@Override
  		protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
  			return cs.feedbackTable;
  		}

  		@Override
  		public final boolean isInitialized() {
  			return true;
  		}

  		@Override
  		public final Builder mergeFrom(
  				com.google.protobuf.CodedInputStream input,
  				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
  						throws IOException {
  			UnknownFieldSet.Builder unknownFields = UnknownFieldSet
  					.newBuilder(this.getUnknownFields());
  			while (true) {
  				// Each tag is the field number shifted left by 3, OR-ed with the wire type. 8 is field
  				// 1 as a varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 24 is field 3
  				// as a varint (3<<3|0).
  				int tag = input.readTag();
  				switch (tag) {
  					// A tag of 0 means the input has ended.
  					case 0:
  						this.setUnknownFields(unknownFields.build());
  						onChanged();
  						return this;
  					default: {
  						// Unrecognised tags are kept in unknownFields so they are written back out. A
  						// false return ends this message, for example at an end-group tag.
  						if (!parseUnknownField(input, unknownFields,
  								extensionRegistry, tag)) {
  							this.setUnknownFields(unknownFields.build());
  							onChanged();
  							return this;
  						}
  						break;
  					}
  					case 8: {
  						bitField |= 0x00000001;
  						// If a field appears more than once, the last occurrence wins.
  						samplingFrequence_ = input.readUInt32();
  						break;
  					}
  					case 18: {
  						bitField |= 0x00000002;
  						// Bytes are kept undecoded until the string is read.
  						sessionStatusInfo_ = input.readBytes();
  						break;
  					}
  					case 24: {
  						bitField |= 0x00000004;
  						lastStoredSeqNum_ = input.readUInt32();
  						break;
  					}
  				}
  			}
  		}

  		@Override
  		public final Builder mergeFrom(
  				com.google.protobuf.Message other) {
  			if (other instanceof Feedback) {
  				return mergeFrom((Feedback) other);
  			} else {
  				super.mergeFrom(other);
  				return this;
  			}
  		}

  		public final Builder mergeFrom(Feedback other) {
  			// Merging the shared default instance changes nothing, so it returns early.
  			if (other == Feedback.getDefaultInstance()) return this;
  			// Only fields present in the other message overwrite this builder, so unset fields there
  			// leave current values intact.
  			if (other.hasSamplingFrequence()) {
  				setSamplingFrequence(other.getSamplingFrequence());
  			}
  			if (other.hasSessionStatusInfo()) {
  				setSessionStatusInfo(other.getSessionStatusInfo());
  			}
  			if (other.hasLastStoredSeqNum()) {
  				setLastStoredSeqNum(other.getLastStoredSeqNum());
  			}
  			this.mergeUnknownFields(other.getUnknownFields());
  			return this;
  		}

  		/**
  		 * <code>optional uint32 lastStoredSeqNum = 3;</code>
  		 */
  		public final Builder setLastStoredSeqNum(int value) {
  			// uint32 travels in a Java int, so values above 2147483647 read back as negative numbers.
  			bitField |= 0x00000004;
  			lastStoredSeqNum_ = value;
  			onChanged();
  			return this;
  		}

  		/**
  		 * <code>optional uint32 samplingFrequence = 1;</code>
  		 */
  		public final Builder setSamplingFrequence(int value) {
  			bitField |= 0x00000001;
  			samplingFrequence_ = value;
  			onChanged();
  			return this;
  		}

  		/**
  		 * <code>optional string sessionStatusInfo = 2;</code>
  		 */
  		public final Builder setSessionStatusInfo(String value) {
  			// Null is rejected before the presence bit is touched, which leaves the builder unchanged
  			// when this throws.
  			if (value == null) {
  				throw new NullPointerException();
  			}
  			bitField |= 0x00000002;
  			sessionStatusInfo_ = value;
  			onChanged();
  			return this;
  		}

  	}
  }

  public interface LocationMessageOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasInitialization() { return has(0); }
    default Initialization getInitialization() { return get(0, Initialization.getDefaultInstance()); }
    default boolean hasRequest() { return has(1); }
    default Request getRequest() { return get(1, Request.getDefaultInstance()); }
    default boolean hasResponse() { return has(2); }
    default Response getResponse() { return get(2, Response.getDefaultInstance()); }
    default boolean hasInitResponse() { return has(3); }
    default InitializationResponse getInitResponse() { return get(3, InitializationResponse.getDefaultInstance()); }
    default boolean hasStop() { return has(4); }
    default StopPositioning getStop() { return get(4, StopPositioning.getDefaultInstance()); }
    default boolean hasSequenceNumber() { return has(5); }
    default int getSequenceNumber() { return get(5); }
  }

  public static final class LocationMessage extends IndexedMessage<LocationMessage, LocationMessage.Builder> implements LocationMessageOrBuilder {
    private static final LocationMessage defaultInstance = new LocationMessage();
    private LocationMessage() { }
    private LocationMessage(Builder builder) { super(builder); }
    public static LocationMessage getDefaultInstance() { return defaultInstance; }
    public LocationMessage getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    public static LocationMessage parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).build(); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.locationMessageTable; }

    public static final class Builder extends IndexedMessage.Builder<LocationMessage, Builder> implements LocationMessageOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public LocationMessage buildPartial() { onBuilt(); return new LocationMessage(this); }
      public Builder setInitialization(Initialization value) { return set(0, value); }
      public Builder clearInitialization() { return clear(0); }
      public Builder setRequest(Request value) { return set(1, value); }
      public Builder clearRequest() { return clear(1); }
      public Builder setResponse(Response value) { return set(2, value); }
      public Builder clearResponse() { return clear(2); }
      public Builder setInitResponse(InitializationResponse value) { return set(3, value); }
      public Builder clearInitResponse() { return clear(3); }
      public Builder setStop(StopPositioning value) { return set(4, value); }
      public Builder clearStop() { return clear(4); }
      public Builder setSequenceNumber(int value) { return set(5, value); }
      public Builder clearSequenceNumber() { return clear(5); }
    }
  }

  public interface StopPositioningOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasSessionId() { return has(0); }
    default String getSessionId() { return get(0); }
    default boolean hasQuality() { return has(1); }
    default int getQuality() { return get(1); }
  }

  public static final class StopPositioning extends IndexedMessage<StopPositioning, StopPositioning.Builder> implements StopPositioningOrBuilder {
    private static final StopPositioning defaultInstance = new StopPositioning();
    private StopPositioning() { }
    private StopPositioning(Builder builder) { super(builder); }
    public static StopPositioning getDefaultInstance() { return defaultInstance; }
    public StopPositioning getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.stopPositioningTable; }

    public static final class Builder extends IndexedMessage.Builder<StopPositioning, Builder> implements StopPositioningOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public StopPositioning buildPartial() { onBuilt(); return new StopPositioning(this); }
      public Builder setSessionId(String value) { return set(0, value); }
      public Builder clearSessionId() { return clear(0); }
      public Builder setQuality(int value) { return set(1, value); }
      public Builder clearQuality() { return clear(1); }
    }
  }

  public interface InitializationOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasAlgorithm() { return has(0); }
    default Algorithm getAlgorithm() { return get(0, Algorithm.getDefaultInstance()); }
    default boolean hasDeviceModel() { return has(1); }
    default String getDeviceModel() { return get(1); }
    default java.util.List<String> getBuildingIdList() { return list(2); }
    default String getBuildingId(int index) { return this.<String>list(2).get(index); }
    default int getBuildingIdCount() { return list(2).size(); }
    default java.util.List<String> getLevelIdList() { return list(3); }
    default String getLevelId(int index) { return this.<String>list(3).get(index); }
    default int getLevelIdCount() { return list(3).size(); }
    default java.util.List<String> getGraphicsIdList() { return list(4); }
    default String getGraphicsId(int index) { return this.<String>list(4).get(index); }
    default int getGraphicsIdCount() { return list(4).size(); }
    default boolean hasIdaUuid() { return has(5); }
    default String getIdaUuid() { return get(5); }
    default boolean hasPositionLat() { return has(6); }
    default double getPositionLat() { return get(6); }
    default boolean hasPositionLon() { return has(7); }
    default double getPositionLon() { return get(7); }
  }

  public static final class Initialization extends IndexedMessage<Initialization, Initialization.Builder> implements InitializationOrBuilder {
    private static final Initialization defaultInstance = new Initialization();
    private Initialization() { }
    private Initialization(Builder builder) { super(builder); }
    public static Initialization getDefaultInstance() { return defaultInstance; }
    public Initialization getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.initializationTable; }

    public static final class Builder extends IndexedMessage.Builder<Initialization, Builder> implements InitializationOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Initialization buildPartial() { onBuilt(); return new Initialization(this); }
      public Builder setAlgorithm(Algorithm value) { return set(0, value); }
      public Builder clearAlgorithm() { return clear(0); }
      public Builder setDeviceModel(String value) { return set(1, value); }
      public Builder clearDeviceModel() { return clear(1); }
      public Builder setBuildingId(int index, String value) { return set(2, index, value); }
      public Builder addBuildingId(String value) { return add(2, value); }
      public Builder clearBuildingId() { return clear(2); }
      public Builder setLevelId(int index, String value) { return set(3, index, value); }
      public Builder addLevelId(String value) { return add(3, value); }
      public Builder clearLevelId() { return clear(3); }
      public Builder setGraphicsId(int index, String value) { return set(4, index, value); }
      public Builder addGraphicsId(String value) { return add(4, value); }
      public Builder clearGraphicsId() { return clear(4); }
      public Builder setIdaUuid(String value) { return set(5, value); }
      public Builder clearIdaUuid() { return clear(5); }
      public Builder setPositionLat(double value) { return set(6, value); }
      public Builder clearPositionLat() { return clear(6); }
      public Builder setPositionLon(double value) { return set(7, value); }
      public Builder clearPositionLon() { return clear(7); }
    }
  }

  public interface InitializationResponseOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasSessionId() { return has(0); }
    default String getSessionId() { return get(0); }
    default boolean hasFeedback() { return has(1); }
    default Feedback getFeedback() { return get(1, Feedback.getDefaultInstance()); }
    default boolean hasStatus() { return has(2); }
    default ServiceStatus getStatus() { return get(2, ServiceStatus.getDefaultInstance()); }
  }

  public static final class InitializationResponse extends IndexedMessage<InitializationResponse, InitializationResponse.Builder> implements InitializationResponseOrBuilder {
    private static final InitializationResponse defaultInstance = new InitializationResponse();
    private InitializationResponse() { }
    private InitializationResponse(Builder builder) { super(builder); }
    public static InitializationResponse getDefaultInstance() { return defaultInstance; }
    public InitializationResponse getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.initializationResponseTable; }

    public static final class Builder extends IndexedMessage.Builder<InitializationResponse, Builder> implements InitializationResponseOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public InitializationResponse buildPartial() { onBuilt(); return new InitializationResponse(this); }
      public Builder setSessionId(String value) { return set(0, value); }
      public Builder clearSessionId() { return clear(0); }
      public Builder setFeedback(Feedback value) { return set(1, value); }
      public Builder clearFeedback() { return clear(1); }
      public Builder setStatus(ServiceStatus value) { return set(2, value); }
      public Builder clearStatus() { return clear(2); }
    }
  }

  public interface RequestOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasSessionId() { return has(0); }
    default String getSessionId() { return get(0); }
    default boolean hasSeqNum() { return has(1); }
    default int getSeqNum() { return get(1); }
    default boolean hasIdaUuid() { return has(2); }
    default String getIdaUuid() { return get(2); }
    default boolean hasDeviceModel() { return has(3); }
    default String getDeviceModel() { return get(3); }
    default boolean hasBuildingId() { return has(4); }
    default String getBuildingId() { return get(4); }
    default boolean hasLevelId() { return has(5); }
    default String getLevelId() { return get(5); }
    default boolean hasGraphicsId() { return has(6); }
    default String getGraphicsId() { return get(6); }
    default boolean hasPositionLat() { return has(7); }
    default double getPositionLat() { return get(7); }
    default boolean hasPositionLon() { return has(8); }
    default double getPositionLon() { return get(8); }
    default boolean hasSensorData() { return has(9); }
    default cmn.Measurement getSensorData() { return get(9, cmn.Measurement.getDefaultInstance()); }
    default boolean hasEncodedSensorData() { return has(10); }
    default cmn.OnlineMeasurement getEncodedSensorData() { return get(10, cmn.OnlineMeasurement.getDefaultInstance()); }
  }

  public static final class Request extends IndexedMessage<Request, Request.Builder> implements RequestOrBuilder {
    private static final Request defaultInstance = new Request();
    private Request() { }
    private Request(Builder builder) { super(builder); }
    public static Request getDefaultInstance() { return defaultInstance; }
    public Request getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.requestTable; }

    public static final class Builder extends IndexedMessage.Builder<Request, Builder> implements RequestOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Request buildPartial() { onBuilt(); return new Request(this); }
      public Builder setSessionId(String value) { return set(0, value); }
      public Builder clearSessionId() { return clear(0); }
      public Builder setSeqNum(int value) { return set(1, value); }
      public Builder clearSeqNum() { return clear(1); }
      public Builder setIdaUuid(String value) { return set(2, value); }
      public Builder clearIdaUuid() { return clear(2); }
      public Builder setDeviceModel(String value) { return set(3, value); }
      public Builder clearDeviceModel() { return clear(3); }
      public Builder setBuildingId(String value) { return set(4, value); }
      public Builder clearBuildingId() { return clear(4); }
      public Builder setLevelId(String value) { return set(5, value); }
      public Builder clearLevelId() { return clear(5); }
      public Builder setGraphicsId(String value) { return set(6, value); }
      public Builder clearGraphicsId() { return clear(6); }
      public Builder setPositionLat(double value) { return set(7, value); }
      public Builder clearPositionLat() { return clear(7); }
      public Builder setPositionLon(double value) { return set(8, value); }
      public Builder clearPositionLon() { return clear(8); }
      public Builder setSensorData(cmn.Measurement value) { return set(9, value); }
      public Builder clearSensorData() { return clear(9); }
      public Builder setEncodedSensorData(cmn.OnlineMeasurement value) { return set(10, value); }
      public Builder clearEncodedSensorData() { return clear(10); }
    }
  }

  public interface ResponseOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasSeqNum() { return has(0); }
    default int getSeqNum() { return get(0); }
    default boolean hasControl() { return has(1); }
    default Feedback getControl() { return get(1, Feedback.getDefaultInstance()); }
    default java.util.List<Position> getPositionList() { return list(2); }
    default Position getPosition(int index) { return this.<Position>list(2).get(index); }
    default int getPositionCount() { return list(2).size(); }
    default java.util.List<LogicalPosition> getPossibleTransitionsList() { return list(3); }
    default LogicalPosition getPossibleTransitions(int index) { return this.<LogicalPosition>list(3).get(index); }
    default int getPossibleTransitionsCount() { return list(3).size(); }
  }

  public static final class Response extends IndexedMessage<Response, Response.Builder> implements ResponseOrBuilder {
    private static final Response defaultInstance = new Response();
    private Response() { }
    private Response(Builder builder) { super(builder); }
    public static Response getDefaultInstance() { return defaultInstance; }
    public Response getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.responseTable; }

    public static final class Builder extends IndexedMessage.Builder<Response, Builder> implements ResponseOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Response buildPartial() { onBuilt(); return new Response(this); }
      public Builder setSeqNum(int value) { return set(0, value); }
      public Builder clearSeqNum() { return clear(0); }
      public Builder setControl(Feedback value) { return set(1, value); }
      public Builder clearControl() { return clear(1); }
      public Builder setPosition(int index, Position value) { return set(2, index, value); }
      public Builder addPosition(Position value) { return add(2, value); }
      public Builder clearPosition() { return clear(2); }
      public Builder setPossibleTransitions(int index, LogicalPosition value) { return set(3, index, value); }
      public Builder addPossibleTransitions(LogicalPosition value) { return add(3, value); }
      public Builder clearPossibleTransitions() { return clear(3); }
    }
  }

  public interface PositionOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasProbability() { return has(0); }
    default float getProbability() { return get(0); }
    default boolean hasBuilding() { return has(1); }
    default cmn.Building getBuilding() { return get(1, cmn.Building.getDefaultInstance()); }
    default boolean hasLevel() { return has(2); }
    default cmn.Level getLevel() { return get(2, cmn.Level.getDefaultInstance()); }
    default boolean hasGraphics() { return has(3); }
    default cmn.Graphic getGraphics() { return get(3, cmn.Graphic.getDefaultInstance()); }
    default boolean hasPositionLat() { return has(4); }
    default double getPositionLat() { return get(4); }
    default boolean hasPositionLon() { return has(5); }
    default double getPositionLon() { return get(5); }
    default boolean hasPositionI() { return has(6); }
    default int getPositionI() { return get(6); }
    default boolean hasPositionJ() { return has(7); }
    default int getPositionJ() { return get(7); }
    default boolean hasHeadingRad() { return has(8); }
    default float getHeadingRad() { return get(8); }
    default boolean hasPositionX() { return has(9); }
    default double getPositionX() { return get(9); }
    default boolean hasPositionY() { return has(10); }
    default double getPositionY() { return get(10); }
  }

  public static final class Position extends IndexedMessage<Position, Position.Builder> implements PositionOrBuilder {
    private static final Position defaultInstance = new Position();
    private Position() { }
    private Position(Builder builder) { super(builder); }
    public static Position getDefaultInstance() { return defaultInstance; }
    public Position getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.positionTable; }

    public static final class Builder extends IndexedMessage.Builder<Position, Builder> implements PositionOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public Position buildPartial() { onBuilt(); return new Position(this); }
      public Builder setProbability(float value) { return set(0, value); }
      public Builder clearProbability() { return clear(0); }
      public Builder setBuilding(cmn.Building value) { return set(1, value); }
      public Builder clearBuilding() { return clear(1); }
      public Builder setLevel(cmn.Level value) { return set(2, value); }
      public Builder clearLevel() { return clear(2); }
      public Builder setGraphics(cmn.Graphic value) { return set(3, value); }
      public Builder clearGraphics() { return clear(3); }
      public Builder setPositionLat(double value) { return set(4, value); }
      public Builder clearPositionLat() { return clear(4); }
      public Builder setPositionLon(double value) { return set(5, value); }
      public Builder clearPositionLon() { return clear(5); }
      public Builder setPositionI(int value) { return set(6, value); }
      public Builder clearPositionI() { return clear(6); }
      public Builder setPositionJ(int value) { return set(7, value); }
      public Builder clearPositionJ() { return clear(7); }
      public Builder setHeadingRad(float value) { return set(8, value); }
      public Builder clearHeadingRad() { return clear(8); }
      public Builder setPositionX(double value) { return set(9, value); }
      public Builder clearPositionX() { return clear(9); }
      public Builder setPositionY(double value) { return set(10, value); }
      public Builder clearPositionY() { return clear(10); }
    }
  }

  public interface LogicalPositionOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasBuilding() { return has(0); }
    default cmn.Building getBuilding() { return get(0, cmn.Building.getDefaultInstance()); }
    default boolean hasLevel() { return has(1); }
    default cmn.Level getLevel() { return get(1, cmn.Level.getDefaultInstance()); }
    default boolean hasGraphics() { return has(2); }
    default cmn.Graphic getGraphics() { return get(2, cmn.Graphic.getDefaultInstance()); }
  }

  public static final class LogicalPosition extends IndexedMessage<LogicalPosition, LogicalPosition.Builder> implements LogicalPositionOrBuilder {
    private static final LogicalPosition defaultInstance = new LogicalPosition();
    private LogicalPosition() { }
    private LogicalPosition(Builder builder) { super(builder); }
    public static LogicalPosition getDefaultInstance() { return defaultInstance; }
    public LogicalPosition getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.logicalPositionTable; }

    public static final class Builder extends IndexedMessage.Builder<LogicalPosition, Builder> implements LogicalPositionOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public LogicalPosition buildPartial() { onBuilt(); return new LogicalPosition(this); }
      public Builder setBuilding(cmn.Building value) { return set(0, value); }
      public Builder clearBuilding() { return clear(0); }
      public Builder setLevel(cmn.Level value) { return set(1, value); }
      public Builder clearLevel() { return clear(1); }
      public Builder setGraphics(cmn.Graphic value) { return set(2, value); }
      public Builder clearGraphics() { return clear(2); }
    }
  }

  public interface StateOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasType() { return has(0); }
    default int getType() { return get(0); }
    default boolean hasIndex() { return has(1); }
    default int getIndex() { return get(1); }
    default java.util.List<cmn.Value> getValueList() { return list(2); }
    default cmn.Value getValue(int index) { return this.<cmn.Value>list(2).get(index); }
    default int getValueCount() { return list(2).size(); }
  }

  public static final class State extends IndexedMessage<State, State.Builder> implements StateOrBuilder {
    private static final State defaultInstance = new State();
    private State() { }
    private State(Builder builder) { super(builder); }
    public static State getDefaultInstance() { return defaultInstance; }
    public State getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.stateTable; }

    public static final class Builder extends IndexedMessage.Builder<State, Builder> implements StateOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public State buildPartial() { onBuilt(); return new State(this); }
      public Builder setType(int value) { return set(0, value); }
      public Builder clearType() { return clear(0); }
      public Builder setIndex(int value) { return set(1, value); }
      public Builder clearIndex() { return clear(1); }
      public Builder setValue(int index, cmn.Value value) { return set(2, index, value); }
      public Builder addValue(cmn.Value value) { return add(2, value); }
      public Builder clearValue() { return clear(2); }
    }
  }

  public interface ServiceStatusOrBuilder extends IndexedMessageOrBuilder {
    default boolean hasCode() { return has(0); }
    default int getCode() { return get(0); }
    default boolean hasMessage() { return has(1); }
    default String getMessage() { return get(1); }
  }

  public static final class ServiceStatus extends IndexedMessage<ServiceStatus, ServiceStatus.Builder> implements ServiceStatusOrBuilder {
    private static final ServiceStatus defaultInstance = new ServiceStatus();
    private ServiceStatus() { }
    private ServiceStatus(Builder builder) { super(builder); }
    public static ServiceStatus getDefaultInstance() { return defaultInstance; }
    public ServiceStatus getDefaultInstanceForType() { return defaultInstance; }
    public static Builder newBuilder() { return new Builder(null); }
    protected Builder newBuilderForType(BuilderParent parent) { return new Builder(parent); }
    protected FieldAccessorTable internalGetFieldAccessorTable() { return cs.serviceStatusTable; }

    public static final class Builder extends IndexedMessage.Builder<ServiceStatus, Builder> implements ServiceStatusOrBuilder {
      private Builder(BuilderParent parent) { super(parent, defaultInstance); }
      public ServiceStatus buildPartial() { onBuilt(); return new ServiceStatus(this); }
      public Builder setCode(int value) { return set(0, value); }
      public Builder clearCode() { return clear(0); }
      public Builder setMessage(String value) { return set(1, value); }
      public Builder clearMessage() { return clear(1); }
    }
  }
}
