/*
 * Installs the descriptors of the be proto file once protobuf has built it. assignDescriptors
 * first stores the file descriptor in be. It then walks the file's top-level message types by
 * index from 0 to 19, and for each one stores the descriptor and a reflection FieldAccessorTable
 * that joins that descriptor to camel-case field names and to the message and builder classes. All
 * of this lands in static setters on be, so reflective getField and setField calls on these
 * messages depend on this method having run. The order is fixed: the file descriptor must be set
 * before any type lookup, and each table reads the descriptor stored just before it.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.alrirex.communication.be;
import com.alrirex.communication.be.CalibrationSet;
import com.alrirex.communication.be.CalibrationValues;
import com.alrirex.communication.be.DeviceModel;
import com.alrirex.communication.be.DoubleArray;
import com.alrirex.communication.be.AlriRex;
import com.alrirex.communication.be.JobStatus;
import com.alrirex.communication.be.MagMap;
import com.alrirex.communication.be.Map;
import com.alrirex.communication.be.MapCommons;
import com.alrirex.communication.be.MapJob;
import com.alrirex.communication.be.Maps;
import com.alrirex.communication.be.Mask;
import com.alrirex.communication.be.MaskType;
import com.alrirex.communication.be.PointOfInterest;
import com.alrirex.communication.be.Polygon;
import com.alrirex.communication.be.Route;
import com.alrirex.communication.be.SensorTransformation;
import com.alrirex.communication.be.Sequence;
import com.alrirex.communication.be.SequencePoint;
import com.alrirex.communication.be.WifiMap;

/**
 * Stores the message descriptors and reflection accessor tables of {@code be}
 * once its file descriptor has been built.
 */
public final class BeDescriptorAssigner
		implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	/**
	 * Receives the finished be file descriptor; the message types read back below are indexed
	 * positions within it.
	 */
	@Override
	public final ExtensionRegistry assignDescriptors(
			Descriptors.FileDescriptor root) {
		// Set first because every later step reaches the message types through be.getDescriptor().
		be.setDescriptor(root);
		// getMessageTypes lists top-level messages in declaration order, so index 0 is the first
		// message declared in the file, bound here to AlriRex; moving a message in the file shifts
		// every index after it.
		be.setRootDescriptor(
				be.getDescriptor().getMessageTypes().get(0));
		// One camel-case name per field, in field order. Reflection looks up accessors such as
		// getBuilding and hasBuilding on AlriRex and AlriRex.Builder by these names, so
		// each must match the generated method names exactly.
		be.setRootFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getRootDescriptor(),
						new String[] { "Building", "Level", "Sequence", "Graphic", },
						AlriRex.class, AlriRex.Builder.class));
		// Index 1 is Route with two names; names pair with fields by position, so a field added to
		// Route needs its name inserted at the matching spot.
		be.setRouteDescriptor(
				be.getDescriptor().getMessageTypes().get(1));
		be.setRouteFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getRouteDescriptor(),
						new String[] { "SamplingRate", "Points", },
						Route.class, Route.Builder.class));
		// Sequence at index 2 has the longest list in this method, seventeen names from Id to
		// CalibrationValues; one name out of place would bind a field to the wrong accessors or
		// fail the method lookup.
		be.setSequenceDescriptor(
				be.getDescriptor().getMessageTypes().get(2));
		be.setSequenceFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getSequenceDescriptor(),
						new String[] { "Id", "Url", "CoordinateSystem", "UserId", "IdaUuid", "SequenceType", "GraphicsLink", "DataFormat", "McVersion", "DeviceModel", "Label", "SensorNum", "Points", "Measurement", "StartTime", "EndTime", "CalibrationValues", },
						Sequence.class, Sequence.Builder.class));
		be.setSequencePointDescriptor(
				be.getDescriptor().getMessageTypes().get(3));
		be.setSequencePointFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getSequencePointDescriptor(),
						new String[] { "Position", "Timestamp", "Label", },
						SequencePoint.class, SequencePoint.Builder.class));
		// DeviceModel at index 4 takes thirteen names, ending with SupportStatus and
		// SensorAxesMapping.
		be.setDeviceModelDescriptor(
				be.getDescriptor().getMessageTypes().get(4));
		be.setDeviceModelFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getDeviceModelDescriptor(),
						new String[] { "Id", "Url", "Product", "Platform", "PlatformVersion", "HardwareVersion", "Manufacturer", "Device", "Brand", "SdkVersion", "Others", "SupportStatus", "SensorAxesMapping", },
						DeviceModel.class, DeviceModel.Builder.class));
		be.setSensorTransformationDescriptor(
				be.getDescriptor().getMessageTypes().get(5));
		be.setSensorTransformationFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getSensorTransformationDescriptor(),
						new String[] { "AccMapping", "GyroMapping", "MgnMapping", },
						SensorTransformation.class, SensorTransformation.Builder.class));
		be.setCalibrationSetDescriptor(
				be.getDescriptor().getMessageTypes().get(6));
		be.setCalibrationSetFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getCalibrationSetDescriptor(),
						new String[] { "Id", "Url", "IdaUid", "DeviceModel", "Position", "Measurement", "CalibrationValues", "EndTime", "UsedTransformations", },
						CalibrationSet.class, CalibrationSet.Builder.class));
		be.setCalibrationValuesDescriptor(
				be.getDescriptor().getMessageTypes().get(7));
		be.setCalibrationValuesFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getCalibrationValuesDescriptor(),
						new String[] { "MgnModel", "MgnBias", },
						CalibrationValues.class, CalibrationValues.Builder.class));
		// PointOfInterest keeps single-letter names X, Y and Z as they stand, so the generated
		// accessors must end in exactly those letters.
		be.setPointOfInterestDescriptor(
				be.getDescriptor().getMessageTypes().get(8));
		be.setPointOfInterestFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getPointOfInterestDescriptor(),
						new String[] { "Id", "Name", "MarkerImageUrl", "Description", "User", "Value", "CounterPartPoiId", "InsertTime", "UpdateTime", "X", "Y", "Z", "BoundingPolygon", "Url", },
						PointOfInterest.class, PointOfInterest.Builder.class));
		be.setPolygonDescriptor(
				be.getDescriptor().getMessageTypes().get(9));
		be.setPolygonFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getPolygonDescriptor(),
						new String[] { "Id", "Name", "InsertTime", "UpdateTime", "PolygonPoints", },
						Polygon.class, Polygon.Builder.class));
		be.setMaskDescriptor(
				be.getDescriptor().getMessageTypes().get(10));
		be.setMaskFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getMaskDescriptor(),
						new String[] { "Id", "GraphicsId", "GraphicsMaskType", "Container", "InsertTime", "UpdateTime", },
						Mask.class, Mask.Builder.class));
		// MaskType is its own message at index 11, separate from Mask at index 10, and each table
		// is built against its own descriptor.
		be.setMaskTypeDescriptor(
				be.getDescriptor().getMessageTypes().get(11));
		be.setMaskTypeFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getMaskTypeDescriptor(),
						new String[] { "Id", "Name", "Description", "Help", },
						MaskType.class, MaskType.Builder.class));
		be.setMapJobDescriptor(
				be.getDescriptor().getMessageTypes().get(12));
		be.setMapJobFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getMapJobDescriptor(),
						new String[] { "LevelId", "GraphicsId", },
						MapJob.class, MapJob.Builder.class));
		be.setJobStatusDescriptor(
				be.getDescriptor().getMessageTypes().get(13));
		be.setJobStatusFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getJobStatusDescriptor(),
						new String[] { "Id", "State", },
						JobStatus.class, JobStatus.Builder.class));
		be.setMapCommonsDescriptor(
				be.getDescriptor().getMessageTypes().get(14));
		be.setMapCommonsFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getMapCommonsDescriptor(),
						new String[] { "StatesX", "StpIndStart", "StpIndEnd", "StpEucDist", "StpRotCCW", "StpRotCCWbin", "StpRotCCWbinCent", "StateMagObs", "StateWifiObs", "Graphics", },
						MapCommons.class, MapCommons.Builder.class));
		// MagMap and WifiMap both end their lists near MapCommons, but each table checks its names
		// only against its own descriptor.
		be.setMagMapDescriptor(
				be.getDescriptor().getMessageTypes().get(15));
		be.setMagMapFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getMagMapDescriptor(),
						new String[] { "Positions", "Data", "GridX", "GridY", "MagX", "MagY", "MagZ", "MapCommons", },
						MagMap.class, MagMap.Builder.class));
		be.setWifiMapDescriptor(
				be.getDescriptor().getMessageTypes().get(16));
		be.setWifiMapFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getWifiMapDescriptor(),
						new String[] { "Positions", "SignalStrengths", "AccessPoint", "DefaultSignalValue", "MapCommons", "WifiReliability", },
						WifiMap.class, WifiMap.Builder.class));
		// DoubleArray has a single name, Value, so its table covers one field.
		be.setDoubleArrayDescriptor(
				be.getDescriptor().getMessageTypes().get(17));
		be.setDoubleArrayFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getDoubleArrayDescriptor(),
						new String[] { "Value", },
						DoubleArray.class, DoubleArray.Builder.class));
		// Map.class here is the imported be.Map message, not java.util.Map, which this file does
		// not import.
		be.setMapDescriptor(
				be.getDescriptor().getMessageTypes().get(18));
		be.setMapFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getMapDescriptor(),
						new String[] { "Id", "Type", "CreatedAt", "GraphicsId", "Revision", "SequenceIds", "AlgorithmVersion", "Content", },
						Map.class, Map.Builder.class));
		// Maps at index 19 is the last message type taken; a message appended to the file would
		// need its own descriptor and table step after this one.
		be.setMapsDescriptor(
				be.getDescriptor().getMessageTypes().get(19));
		be.setMapsFieldAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						be.getMapsDescriptor(),
						new String[] { "Maps", },
						Maps.class, Maps.Builder.class));
		// Returns null, so no extension registry is handed back to the descriptor builder for this
		// file.
		return null;
	}
}
