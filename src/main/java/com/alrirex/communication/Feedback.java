package com.alrirex.communication;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Protobuf message with the optional fields samplingFrequence,
 * sessionStatusInfo and lastStoredSeqNum.
 */
public final class Feedback extends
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
	 * Uses the same bit layout as FeedbackBuilder: 0x1, 0x2 and 0x4 for fields 1, 2 and 3.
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
	Feedback(FeedbackBuilder builder) {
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
		return CommunicationProto.getFeedbackDescriptor();
	}

	public static FeedbackBuilder newBuilder() {
		return new FeedbackBuilder();
	}

	public static FeedbackBuilder newBuilder(
			Feedback prototype) {
		return newBuilder().mergeFrom(prototype);
	}


	public static Feedback parseDelimitedFrom(
			InputStream input)
					throws IOException {
		FeedbackBuilder builder = newBuilder();
		// mergeDelimitedFrom returns false when the stream ends before any message starts, so this
		// returns null instead of throwing.
		if (builder.mergeDelimitedFrom(input)) {
			return FeedbackBuilder.buildParsed(builder);
		} else {
			return null;
		}
	}

	public static Feedback parseDelimitedFrom(
			InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException {
		FeedbackBuilder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
			return FeedbackBuilder.buildParsed(builder);
		} else {
			return null;
		}
	}

	public static Feedback parseFrom(
			com.google.protobuf.ByteString data)
					throws InvalidProtocolBufferException {
		return FeedbackBuilder.buildParsed(newBuilder().mergeFrom(data));
	}

	public static Feedback parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return FeedbackBuilder.buildParsed(
				newBuilder().mergeFrom(data, extensionRegistry));
	}

	public static Feedback parseFrom(CodedInputStream input)
			throws IOException {
		return FeedbackBuilder.buildParsed(newBuilder().mergeFrom(input));
	}

	public static Feedback parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return FeedbackBuilder.buildParsed(
				newBuilder().mergeFrom(input, extensionRegistry));
	}

	public static Feedback parseFrom(InputStream input)
			throws IOException {
		return FeedbackBuilder.buildParsed(newBuilder().mergeFrom(input));
	}

	public static Feedback parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return FeedbackBuilder.buildParsed(
				newBuilder().mergeFrom(input, extensionRegistry));
	}

	public static Feedback parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return FeedbackBuilder.buildParsed(newBuilder().mergeFrom(data));
	}

	public static Feedback parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return FeedbackBuilder.buildParsed(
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
		return CommunicationProto.feedbackTable;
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
	public final FeedbackBuilder newBuilderForType() {
		return newBuilder();
	}

	@Override
	protected final FeedbackBuilder newBuilderForType(
			BuilderParent parent) {
		FeedbackBuilder builder =
				new FeedbackBuilder(parent);
		return builder;
	}

	@Override
	public final FeedbackBuilder toBuilder() {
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

}
