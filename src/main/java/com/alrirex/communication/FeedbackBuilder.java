package com.alrirex.communication;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for {@link Feedback} messages.
 */
public final class FeedbackBuilder extends
		GeneratedMessage.Builder<FeedbackBuilder> implements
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
	// com.alrirex.communication.Feedback.newBuilder()
	FeedbackBuilder() {
		boolean z = Feedback.alwaysUseFieldBuilders;
	}

	FeedbackBuilder(
			GeneratedMessage.BuilderParent parent) {
		super(parent);
		boolean z = Feedback.alwaysUseFieldBuilders;
	}

	// Builds the message and reports missing required fields as a parse error
	static Feedback buildParsed(FeedbackBuilder builder)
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
		return CommunicationProto.getFeedbackDescriptor();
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
	public final FeedbackBuilder clear() {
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
	public final FeedbackBuilder clearLastStoredSeqNum() {
		bitField = (bitField & ~0x00000004);
		lastStoredSeqNum_ = 0;
		onChanged();
		return this;
	}

	/**
	 * <code>optional uint32 samplingFrequence = 1;</code>
	 */
	public final FeedbackBuilder clearSamplingFrequence() {
		bitField = (bitField & ~0x00000001);
		samplingFrequence_ = 0;
		onChanged();
		return this;
	}

	/**
	 * <code>optional string sessionStatusInfo = 2;</code>
	 */
	public final FeedbackBuilder clearSessionStatusInfo() {
		bitField = (bitField & ~0x00000002);
		sessionStatusInfo_ = Feedback
				.getDefaultInstance().getSessionStatusInfo();
		onChanged();
		return this;
	}

	@Override
	public final FeedbackBuilder clone() {
		// Round-trips through buildPartial so that presence bits and unknown fields are copied
		// along with the values.
		return new FeedbackBuilder()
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
		return CommunicationProto.feedbackTable;
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final FeedbackBuilder mergeFrom(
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
	public final FeedbackBuilder mergeFrom(
			com.google.protobuf.Message other) {
		if (other instanceof Feedback) {
			return mergeFrom((Feedback) other);
		} else {
			super.mergeFrom(other);
			return this;
		}
	}

	public final FeedbackBuilder mergeFrom(Feedback other) {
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
	public final FeedbackBuilder setLastStoredSeqNum(int value) {
		// uint32 travels in a Java int, so values above 2147483647 read back as negative numbers.
		bitField |= 0x00000004;
		lastStoredSeqNum_ = value;
		onChanged();
		return this;
	}

	/**
	 * <code>optional uint32 samplingFrequence = 1;</code>
	 */
	public final FeedbackBuilder setSamplingFrequence(int value) {
		bitField |= 0x00000001;
		samplingFrequence_ = value;
		onChanged();
		return this;
	}

	/**
	 * <code>optional string sessionStatusInfo = 2;</code>
	 */
	public final FeedbackBuilder setSessionStatusInfo(String value) {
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
