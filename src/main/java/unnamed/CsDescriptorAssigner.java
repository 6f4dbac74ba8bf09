/*
 * Fills in the reflection data for the twelve top-level messages of cs once protobuf has built
 * that file's descriptor. For each message it stores the descriptor taken by index from the file's
 * message list, then a FieldAccessorTable that links the message's field names to its message and
 * builder classes. Parsing, serialising and reflective field access on these messages depend on
 * this data, so the assignment must finish before any of them is used.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.alrirex.communication.cs;
import com.alrirex.communication.cs.Algorithm;
import com.alrirex.communication.cs.Feedback;
import com.alrirex.communication.cs.Initialization;
import com.alrirex.communication.cs.InitializationResponse;
import com.alrirex.communication.cs.LocationMessage;
import com.alrirex.communication.cs.LogicalPosition;
import com.alrirex.communication.cs.Position;
import com.alrirex.communication.cs.Request;
import com.alrirex.communication.cs.Response;
import com.alrirex.communication.cs.ServiceStatus;
import com.alrirex.communication.cs.State;
import com.alrirex.communication.cs.StopPositioning;

/**
 * Stores the message descriptors and reflection accessor tables of {@code cs}
 * once its file descriptor has been built.
 */
public final class CsDescriptorAssigner
		implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	/**
	 * Called by protobuf once the cs file descriptor has been built. Indexes follow the order of
	 * the top-level messages in the descriptor, and the names that of each message's fields.
	 */
	@Override
	public final ExtensionRegistry assignDescriptors(
			Descriptors.FileDescriptor root) {
		// The root is stored first because each following lookup goes through cs.getDescriptor().
		cs.setFileDescriptor(root);
		// Index 0 must be the first top-level message declared in the schema; every index below is
		// tied to declaration order, so reordering the schema's messages requires changing these
		// numbers.
		cs.setLocationMessageDescriptor(
				cs.getDescriptor().getMessageTypes().get(0));
		// Protobuf reflection uses each camel-case name to find the matching accessor methods,
		// such as getSequenceNumber on the message and setSequenceNumber on the builder, so the
		// names must match the field list in its order and spelling.
		cs.setLocationMessageTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getLocationMessageDescriptor(),
						new String[] { "Initialization", "Request", "Response", "InitResponse", "Stop", "SequenceNumber", },
						LocationMessage.class, LocationMessage.Builder.class));
		cs.setStopPositioningDescriptor(
				cs.getDescriptor().getMessageTypes().get(1));
		cs.setStopPositioningTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getStopPositioningDescriptor(),
						new String[] { "SessionId", "Quality", },
						StopPositioning.class, StopPositioning.Builder.class));
		cs.setInitializationDescriptor(
				cs.getDescriptor().getMessageTypes().get(2));
		// The eight names must line up one-to-one with Initialization's fields in declaration
		// order; a missing or extra name breaks reflective access.
		cs.setInitializationTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getInitializationDescriptor(),
						new String[] { "Algorithm", "DeviceModel", "BuildingId", "LevelId", "GraphicsId", "IdaUuid", "PositionLat", "PositionLon", },
						Initialization.class, Initialization.Builder.class));
		cs.setInitializationResponseDescriptor(
				cs.getDescriptor().getMessageTypes().get(3));
		cs.setInitializationResponseTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getInitializationResponseDescriptor(),
						new String[] { "SessionId", "Feedback", "Status", },
						InitializationResponse.class, InitializationResponse.Builder.class));
		cs.setAlgorithmDescriptor(
				cs.getDescriptor().getMessageTypes().get(4));
		cs.setAlgorithmTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getAlgorithmDescriptor(),
						new String[] { "Type", "Version", },
						Algorithm.class, Algorithm.Builder.class));
		cs.setRequestDescriptor(
				cs.getDescriptor().getMessageTypes().get(5));
		// Request carries the most fields, eleven, and their order must match the schema's.
		cs.setRequestTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getRequestDescriptor(),
						new String[] { "SessionId", "SeqNum", "IdaUuid", "DeviceModel", "BuildingId", "LevelId", "GraphicsId", "PositionLat", "PositionLon", "SensorData", "EncodedSensorData", },
						Request.class, Request.Builder.class));
		cs.setResponseDescriptor(
				cs.getDescriptor().getMessageTypes().get(6));
		cs.setResponseTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getResponseDescriptor(),
						new String[] { "SeqNum", "Control", "Position", "PossibleTransitions", },
						Response.class, Response.Builder.class));
		cs.setPositionDescriptor(
				cs.getDescriptor().getMessageTypes().get(7));
		// Position's eleven names follow the schema's field order; a field added there needs a
		// name here in the same place.
		cs.setPositionTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getPositionDescriptor(),
						new String[] { "Probability", "Building", "Level", "Graphics", "PositionLat", "PositionLon", "PositionI", "PositionJ", "HeadingRad", "PositionX", "PositionY", },
						Position.class, Position.Builder.class));
		cs.setLogicalPositionDescriptor(
				cs.getDescriptor().getMessageTypes().get(8));
		cs.setLogicalPositionTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getLogicalPositionDescriptor(),
						new String[] { "Building", "Level", "Graphics", },
						LogicalPosition.class, LogicalPosition.Builder.class));
		cs.setFeedbackDescriptor(
				cs.getDescriptor().getMessageTypes().get(9));
		// The names must match the generated accessor spelling exactly, so SamplingFrequence stays
		// as it is.
		cs.setFeedbackTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getFeedbackDescriptor(),
						new String[] { "SamplingFrequence", "SessionStatusInfo", "LastStoredSeqNum", },
						Feedback.class, Feedback.Builder.class));
		cs.setStateDescriptor(
				cs.getDescriptor().getMessageTypes().get(10));
		cs.setStateTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getStateDescriptor(),
						new String[] { "Type", "Index", "Value", },
						State.class, State.Builder.class));
		cs.setServiceStatusDescriptor(
				cs.getDescriptor().getMessageTypes().get(11));
		cs.setServiceStatusTable(new
				GeneratedMessage.FieldAccessorTable(
						cs.getServiceStatusDescriptor(),
						new String[] { "Code", "Message", },
						ServiceStatus.class, ServiceStatus.Builder.class));
		// Returning null tells protobuf that this file needs no extension registry.
		return null;
	}
}
