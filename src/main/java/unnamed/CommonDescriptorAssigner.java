/*
 * Installs the descriptors of the cmn proto file when protobuf finishes building it.
 * assignDescriptors stores the file descriptor, then takes the 28 top-level message types by index
 * 0 to 27. For each one it stores the descriptor and a GeneratedMessage.FieldAccessorTable that
 * joins the descriptor to camel-case field names and to the message and builder classes. Those
 * tables are what let reflective access such as getField or setField reach the generated methods.
 * Every value goes into static setters on cmn, and each step reads what an earlier one stored, so
 * the order of calls cannot be shuffled.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.alrirex.communication.cmn;
import com.alrirex.communication.cmn.AccSample;
import com.alrirex.communication.cmn.Building;
import com.alrirex.communication.cmn.EncodedOneValuedSignal;
import com.alrirex.communication.cmn.EncodedThreeValuedSignal;
import com.alrirex.communication.cmn.GPSSample;
import com.alrirex.communication.cmn.GeoPosition;
import com.alrirex.communication.cmn.Graphic;
import com.alrirex.communication.cmn.GraphicsImage;
import com.alrirex.communication.cmn.GraphicsMarker;
import com.alrirex.communication.cmn.GyroSample;
import com.alrirex.communication.cmn.Level;
import com.alrirex.communication.cmn.LightSample;
import com.alrirex.communication.cmn.Link;
import com.alrirex.communication.cmn.Matrix;
import com.alrirex.communication.cmn.Measurement;
import com.alrirex.communication.cmn.MgnSample;
import com.alrirex.communication.cmn.OnlineMeasurement;
import com.alrirex.communication.cmn.PixelPosition;
import com.alrirex.communication.cmn.PressureSample;
import com.alrirex.communication.cmn.ProximitySample;
import com.alrirex.communication.cmn.RoutePoint;
import com.alrirex.communication.cmn.TemperatureSample;
import com.alrirex.communication.cmn.Transformations;
import com.alrirex.communication.cmn.Value;
import com.alrirex.communication.cmn.WifiAP;
import com.alrirex.communication.cmn.WifiMeasurement;
import com.alrirex.communication.cmn.WifiScan;
import com.alrirex.communication.cmn.WifiScanEntry;

/**
 * Stores the message descriptors and reflection accessor tables of {@code cmn}
 * once its file descriptor has been built.
 */
public final class CommonDescriptorAssigner
		implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	/**
	 * Receives the finished cmn file descriptor; the message types below are taken from it by
	 * position.
	 */
	@Override
	public final ExtensionRegistry assignDescriptors(
			Descriptors.FileDescriptor root) {
		// Comes before every cmn.getDescriptor() read below, all of which index into the message
		// types of the descriptor stored here.
		cmn.setFileDescriptor(root);
		// Index 0 is Link; getMessageTypes lists top-level messages in declaration order, so
		// moving or inserting a message in the file moves every index after it.
		cmn.setLinkDescriptor(
				cmn.getDescriptor().getMessageTypes().get(0));
		// Reflection builds accessor method names from each entry, for example Href becomes part
		// of getHref, so each entry must match the generated method names on Link and Link.Builder
		// exactly.
		cmn.setLinkAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getLinkDescriptor(),
						new String[] { "Id", "Href", "Name", },
						Link.class, Link.Builder.class));
		cmn.setBuildingDescriptor(
				cmn.getDescriptor().getMessageTypes().get(1));
		// Building's eight names run from Id to IsPrivate and are paired with fields by position,
		// so a new field in Building needs a new name at its matching place.
		cmn.setBuildingAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getBuildingDescriptor(),
						new String[] { "Id", "Url", "LevelsUrl", "Name", "Address", "Description", "Position", "IsPrivate", },
						Building.class, Building.Builder.class));
		cmn.setLevelDescriptor(
				cmn.getDescriptor().getMessageTypes().get(2));
		cmn.setLevelAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getLevelDescriptor(),
						new String[] { "Id", "Url", "Name", "LevelNum", "BuildingLink", "GraphicsUrl", },
						Level.class, Level.Builder.class));
		cmn.setGraphicDescriptor(
				cmn.getDescriptor().getMessageTypes().get(3));
		cmn.setGraphicAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getGraphicDescriptor(),
						new String[] { "Id", "Url", "Name", "LevelLink", "Image", "Markers", "Transformations", },
						Graphic.class, Graphic.Builder.class));
		// Transformations lists five names, one ratio followed by four matrices, each paired with
		// the field at the same position.
		cmn.setTransformationsDescriptor(
				cmn.getDescriptor().getMessageTypes().get(4));
		cmn.setTransformationsAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getTransformationsDescriptor(),
						new String[] { "PixelToMeterRatio", "PixelToMeterMatrix", "MeterToPixelMatrix", "PixelToGeoMatrix", "GeoToPixelMatrix", },
						Transformations.class, Transformations.Builder.class));
		cmn.setGraphicsImageDescriptor(
				cmn.getDescriptor().getMessageTypes().get(5));
		cmn.setGraphicsImageAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getGraphicsImageDescriptor(),
						new String[] { "Url", "Format", "Width", "Height", },
						GraphicsImage.class, GraphicsImage.Builder.class));
		cmn.setGraphicsMarkerDescriptor(
				cmn.getDescriptor().getMessageTypes().get(6));
		cmn.setGraphicsMarkerAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getGraphicsMarkerDescriptor(),
						new String[] { "GeoPoint", "PixelPoint", },
						GraphicsMarker.class, GraphicsMarker.Builder.class));
		cmn.setGeoPositionDescriptor(
				cmn.getDescriptor().getMessageTypes().get(7));
		cmn.setGeoPositionAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getGeoPositionDescriptor(),
						new String[] { "Latitude", "Longitude", },
						GeoPosition.class, GeoPosition.Builder.class));
		cmn.setPixelPositionDescriptor(
				cmn.getDescriptor().getMessageTypes().get(8));
		cmn.setPixelPositionAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getPixelPositionDescriptor(),
						new String[] { "I", "J", },
						PixelPosition.class, PixelPosition.Builder.class));
		cmn.setRoutePointDescriptor(
				cmn.getDescriptor().getMessageTypes().get(9));
		cmn.setRoutePointAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getRoutePointDescriptor(),
						new String[] { "X", "Y", "Z", },
						RoutePoint.class, RoutePoint.Builder.class));
		cmn.setValueDescriptor(
				cmn.getDescriptor().getMessageTypes().get(10));
		cmn.setValueAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getValueDescriptor(),
						new String[] { "Type", "Value", },
						Value.class, Value.Builder.class));
		// Indexes 11 to 18 are the sample messages, each listing its timestamp name first;
		// inserting a sample type in the file would shift all later indexes, including these.
		cmn.setAccSampleDescriptor(
				cmn.getDescriptor().getMessageTypes().get(11));
		cmn.setAccSampleAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getAccSampleDescriptor(),
						new String[] { "AccTimestamp", "AccX", "AccY", "AccZ", },
						AccSample.class, AccSample.Builder.class));
		cmn.setGyroSampleDescriptor(
				cmn.getDescriptor().getMessageTypes().get(12));
		cmn.setGyroSampleAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getGyroSampleDescriptor(),
						new String[] { "GyroTimestamp", "GyroX", "GyroY", "GyroZ", },
						GyroSample.class, GyroSample.Builder.class));
		cmn.setMgnSampleDescriptor(
				cmn.getDescriptor().getMessageTypes().get(13));
		cmn.setMgnSampleAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getMgnSampleDescriptor(),
						new String[] { "MgnTimestamp", "MgnX", "MgnY", "MgnZ", "MgnAccuracy", },
						MgnSample.class, MgnSample.Builder.class));
		cmn.setPressureSampleDescriptor(
				cmn.getDescriptor().getMessageTypes().get(14));
		cmn.setPressureSampleAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getPressureSampleDescriptor(),
						new String[] { "PressureTimestamp", "Pressure", },
						PressureSample.class, PressureSample.Builder.class));
		cmn.setProximitySampleDescriptor(
				cmn.getDescriptor().getMessageTypes().get(15));
		cmn.setProximitySampleAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getProximitySampleDescriptor(),
						new String[] { "ProximityTimestamp", "Proximity", },
						ProximitySample.class, ProximitySample.Builder.class));
		cmn.setLightSampleDescriptor(
				cmn.getDescriptor().getMessageTypes().get(16));
		cmn.setLightSampleAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getLightSampleDescriptor(),
						new String[] { "LightTimestamp", "Light", },
						LightSample.class, LightSample.Builder.class));
		cmn.setTemperatureSampleDescriptor(
				cmn.getDescriptor().getMessageTypes().get(17));
		cmn.setTemperatureSampleAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getTemperatureSampleDescriptor(),
						new String[] { "TemperatureTimestamp", "Temperature", },
						TemperatureSample.class, TemperatureSample.Builder.class));
		// The class is GPSSample, while its names start with GpsTimestamp; only the class literals
		// have to match generated class names, and the names must match the accessor names.
		cmn.setGPSSampleDescriptor(
				cmn.getDescriptor().getMessageTypes().get(18));
		cmn.setGPSSampleAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getGPSSampleDescriptor(),
						new String[] { "GpsTimestamp", "Lat", "Lon", "Alt", },
						GPSSample.class, GPSSample.Builder.class));
		// The setter spells WifiAp while the class literal is WifiAP; each is used as it stands.
		cmn.setWifiApDescriptor(
				cmn.getDescriptor().getMessageTypes().get(19));
		cmn.setWifiApAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getWifiApDescriptor(),
						new String[] { "Id", "Bssid", "Ssid", },
						WifiAP.class, WifiAP.Builder.class));
		cmn.setWifiScanDescriptor(
				cmn.getDescriptor().getMessageTypes().get(20));
		cmn.setWifiScanAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getWifiScanDescriptor(),
						new String[] { "Timestamp", "Scan", },
						WifiScan.class, WifiScan.Builder.class));
		cmn.setWifiScanEntryDescriptor(
				cmn.getDescriptor().getMessageTypes().get(21));
		cmn.setWifiScanEntryAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getWifiScanEntryDescriptor(),
						new String[] { "SignalStrength", "AccessPointNum", "AccessPointId", },
						WifiScanEntry.class, WifiScanEntry.Builder.class));
		cmn.setWifiMeasurementDescriptor(
				cmn.getDescriptor().getMessageTypes().get(22));
		cmn.setWifiMeasurementAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getWifiMeasurementDescriptor(),
						new String[] { "WifiScan", "Ap", },
						WifiMeasurement.class, WifiMeasurement.Builder.class));
		// Measurement's eleven names include AccSamples and GyroSamples, while OnlineMeasurement
		// at index 26 lists Acc and Gyro in those places, so the two tables resolve different
		// accessor names.
		cmn.setMeasurementDescriptor(
				cmn.getDescriptor().getMessageTypes().get(23));
		cmn.setMeasurementAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getMeasurementDescriptor(),
						new String[] { "TimeStart", "TimeEnd", "AccSamples", "GyroSamples", "MgnSamples", "PressureSamples", "ProximitySamples", "LightSamples", "TemperatureSamples", "GpsSamples", "WifiMeasurement", },
						Measurement.class, Measurement.Builder.class));
		// EncodedThreeValuedSignal lists eight names against four for EncodedOneValuedSignal at
		// index 25; each list is checked only against its own descriptor, so the two change
		// independently.
		cmn.setEncodedThreeValuedSignalDescriptor(
				cmn.getDescriptor().getMessageTypes().get(24));
		cmn.setEncodedThreeValuedSignalAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getEncodedThreeValuedSignalDescriptor(),
						new String[] { "FirstTs", "Ts", "FirstX", "FirstY", "FirstZ", "X", "Y", "Z", },
						EncodedThreeValuedSignal.class, EncodedThreeValuedSignal.Builder.class));
		cmn.setEncodedOneValuedSignalDescriptor(
				cmn.getDescriptor().getMessageTypes().get(25));
		cmn.setEncodedOneValuedSignalAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getEncodedOneValuedSignalDescriptor(),
						new String[] { "FirstTs", "Ts", "FirstVal", "Vals", },
						EncodedOneValuedSignal.class, EncodedOneValuedSignal.Builder.class));
		cmn.setOnlineMeasurementDescriptor(
				cmn.getDescriptor().getMessageTypes().get(26));
		cmn.setOnlineMeasurementAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getOnlineMeasurementDescriptor(),
						new String[] { "TimeStart", "TimeEnd", "Acc", "Gyro", "Mgn", "Pressure", "Proximity", "Light", "Temperature", "GpsSamples", "WifiMeasurement", },
						OnlineMeasurement.class, OnlineMeasurement.Builder.class));
		// Matrix at index 27 is the last message type taken; a message appended to the file needs
		// its own descriptor and table step after this one to get reflective access.
		cmn.setMatrixDescriptor(
				cmn.getDescriptor().getMessageTypes().get(27));
		cmn.setMatrixAccessorTable(new
				GeneratedMessage.FieldAccessorTable(
						cmn.getMatrixDescriptor(),
						new String[] { "Cols", "Rows", "Value", },
						Matrix.class, Matrix.Builder.class));
		// Returns null, so no extension registry is handed back to the descriptor builder for this
		// file.
		return null;
	}
}
