/*
 * Holds one packet period's samples in seven per-sensor lists and turns them into a protocol
 * Measurement. toMeasurement copies each sample of each list, in list order, into the matching
 * repeated field of one builder. While it does, extend widens a shared two-slot span to the
 * earliest and latest timestamp seen across all lists. The copy constructor gives a packet whose
 * lists can change without touching the source's.
 */
package unnamed;

import com.alrirex.communication.cmn;

import java.util.ArrayList;
import java.util.List;

/**
 * The samples SensorCollector recorded in one packet period, as the service sends them.
 */
public final class SensorPacket {
	public List<VectorSample> accSamples = new ArrayList<>();
	public List<VectorSample> gyroSamples = new ArrayList<>();
	/**
	 * Each entry must be a MagneticSample: toMeasurement casts it to read the accuracy, and the
	 * cast throws for a plain VectorSample.
	 */
	public List<VectorSample> magSamples = new ArrayList<>();
	public List<TimedSample> pressureSamples = new ArrayList<>();
	public List<TimedSample> proximitySamples = new ArrayList<>();
	public List<TimedSample> lightSamples = new ArrayList<>();
	public List<TimedSample> temperatureSamples = new ArrayList<>();

	public SensorPacket() {
	}

	/**
	 * Copies each list into a new ArrayList holding the same sample objects, so adding to or
	 * clearing this packet's lists leaves the source packet as it was.
	 */
	public SensorPacket(SensorPacket packet) {
		accSamples = new ArrayList<>(packet.accSamples);
		gyroSamples = new ArrayList<>(packet.gyroSamples);
		magSamples = new ArrayList<>(packet.magSamples);
		pressureSamples = new ArrayList<>(packet.pressureSamples);
		proximitySamples = new ArrayList<>(packet.proximitySamples);
		lightSamples = new ArrayList<>(packet.lightSamples);
		temperatureSamples = new ArrayList<>(packet.temperatureSamples);
	}

	/**
	 * The packet as the protocol's Measurement; its time span runs from the earliest to the latest
	 * sample.
	 */
	public cmn.Measurement toMeasurement() {
		cmn.Measurement.Builder measurement = cmn.Measurement.newBuilder();
		// Starts inverted, with MAX as earliest and MIN as latest, so the first timestamp extend
		// sees sets both ends; timestamps 30 then 10 give {10, 30}.
		long[] span = {Long.MAX_VALUE, Long.MIN_VALUE};
		for (VectorSample s : accSamples) {
			measurement.addAccSamples(cmn.AccSample.newBuilder().setAccTimestamp(s.timestamp)
					.setAccX(s.x).setAccY(s.y).setAccZ(s.z).build());
			extend(span, s.timestamp);
		}
		for (VectorSample s : gyroSamples) {
			measurement.addGyroSamples(cmn.GyroSample.newBuilder().setGyroTimestamp(s.timestamp)
					.setGyroX(s.x).setGyroY(s.y).setGyroZ(s.z).build());
			extend(span, s.timestamp);
		}
		for (VectorSample s : magSamples) {
			measurement.addMgnSamples(cmn.MgnSample.newBuilder().setMgnTimestamp(s.timestamp)
					.setMgnX(s.x).setMgnY(s.y).setMgnZ(s.z).setMgnAccuracy(((MagneticSample) s).accuracy).build());
			extend(span, s.timestamp);
		}
		for (TimedSample s : pressureSamples) {
			measurement.addPressureSamples(cmn.PressureSample.newBuilder().setPressureTimestamp(s.timestamp).setPressure(s.value).build());
			extend(span, s.timestamp);
		}
		for (TimedSample s : proximitySamples) {
			measurement.addProximitySamples(cmn.ProximitySample.newBuilder().setProximityTimestamp(s.timestamp).setProximity(s.value).build());
			extend(span, s.timestamp);
		}
		for (TimedSample s : lightSamples) {
			measurement.addLightSamples(cmn.LightSample.newBuilder().setLightTimestamp(s.timestamp).setLight(s.value).build());
			extend(span, s.timestamp);
		}
		for (TimedSample s : temperatureSamples) {
			measurement.addTemperatureSamples(cmn.TemperatureSample.newBuilder().setTemperatureTimestamp(s.timestamp).setTemperature(s.value).build());
			extend(span, s.timestamp);
		}
		// With every list empty the span stays inverted, and the start and end fields are left
		// unset rather than set to MAX and MIN.
		if (span[0] <= span[1]) {
			measurement.setTimeStart(span[0]).setTimeEnd(span[1]);
		}
		return measurement.build();
	}

	private static void extend(long[] span, long timestamp) {
		span[0] = Math.min(span[0], timestamp);
		span[1] = Math.max(span[1], timestamp);
	}
}
