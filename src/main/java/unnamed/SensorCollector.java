/*
 * Collects accelerometer, magnetometer and gyroscope readings, plus pressure, light, proximity and
 * temperature readings when they arrive. It thins each type to a minimum spacing in nanoseconds,
 * then either batches samples into SensorPacket objects on packetQueue or feeds magnetometer
 * values to a CalibrationSession. SensorEventRelay puts readings on eventQueue, and addSample
 * handles one reading at a time against the per-type last values and lists. Calibration runs in
 * phases: startNetworkCalibration records a network location and waits with calibrating set,
 * beginCalibration calls start() and collects points, and processCalibration calls calibrate once
 * accelerometer, gyroscope and magnetometer have each produced a new sample.
 * endCalibrationSession, reached also through onCalibrationResult, stops sensors and the worker
 * and clears all three mode flags.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SensorCollector implements SampleCollector, CalibrationListener {
	private RecorderCallback listener = null;
	private android.hardware.SensorManager sensorManager = null;
	private android.location.LocationManager locationManager = null;
	private SensorEventRelay sensorListener = null;
	/**
	 * True while listeners are registered; stopSensors unregisters only when this is set, and
	 * clears it.
	 */
	private boolean sensing = false;
	/**
	 * Set by start() and cleared by endCalibrationSession; while true, accepted samples are
	 * appended to the lists below.
	 */
	public boolean recording = false;
	/**
	 * Incremented by SensorEventRelay for every event it receives, before any throttling.
	 */
	public int eventCount = 0;

	/**
	 * Each is set when its sensor's sample passes the throttle. processCalibration runs only when
	 * all three are set and then clears them together, so each calibration round needs one fresh
	 * sample from every one of the three sensors.
	 */
	private boolean accReady = false;
	private boolean gyroReady = false;
	private boolean magReady = false;

	/**
	 * US locale gives a point as decimal separator; the constructor fixes the output to exactly
	 * two fraction digits.
	 */
	private java.text.NumberFormat numberFormat = java.text.NumberFormat
			.getInstance(java.util.Locale.US);

	/**
	 * Samples for the packet being built; null until start() allocates them, and replaced by fresh
	 * lists each time a packet is queued.
	 */
	public List<VectorSample> gyroSamples = null;
	public List<VectorSample> accSamples = null;
	public List<VectorSample> magSamples = null;
	public List<TimedSample> pressureSamples = null;
	public List<TimedSample> lightSamples = null;
	public List<TimedSample> temperatureSamples = null;
	public List<TimedSample> proximitySamples = null;

	/**
	 * Minimum gap in nanoseconds between accepted samples of each type. A sample is kept only if
	 * its timestamp exceeds the previous accepted one by more than this.
	 */
	private long accMinDeltaNs = 0;
	private long gyroMinDeltaNs = 0;
	private long magMinDeltaNs = 0;
	private long pressureMinDeltaNs = 0;
	private long lightMinDeltaNs = 0;
	private long temperatureMinDeltaNs = 0;
	private long proximityMinDeltaNs = 0;

	/**
	 * Values and timestamps of the last accepted sample of each type. The timestamps are raw event
	 * times, before timeOffset is subtracted, and the throttle compares against them.
	 */
	private float lastMagX = 0;
	private float lastMagY = 0;
	private float lastMagZ = 0;
	private int magAccuracy = android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
	private long lastMagTimestamp = 0;
	private float lastAccX = 0;
	private float lastAccY = 0;
	private float lastAccZ = 0;
	private long lastAccTimestamp = 0;
	private float lastGyroX = 0;
	private float lastGyroY = 0;
	private float lastGyroZ = 0;
	private long lastGyroTimestamp = 0;
	private float lastPressure = 0;
	private long lastPressureTimestamp = 0;
	private float lastLight = 0;
	private long lastLightTimestamp = 0;
	private float lastProximity = 0;
	private long lastProximityTimestamp = 0;
	private float lastTemperature = 0;
	private long lastTemperatureTimestamp = 0;

	/**
	 * True between beginCalibration and the end of the session; while set, accepted magnetometer
	 * values are also appended to calibrationData.
	 */
	private boolean collectingCalibration = false;
	public DataPoint location = null;

	/**
	 * True from startNetworkCalibration until a SUCCESS or NOT_MOVED_ENOUGH result or the end of
	 * the session; while set, no packets are built and sensor errors go to onCalibrationError.
	 */
	private boolean calibrating = false;
	/**
	 * Set when the uncalibrated magnetometer was registered; its event accuracy is then ignored
	 * and taken as HIGH.
	 */
	private boolean usingRawMagnetometer = false;

	/**
	 * Finished packets, at most one per flush in addSample; recreated empty by each start().
	 */
	public ConcurrentLinkedQueue<SensorPacket> packetQueue = null;
	/**
	 * Filled by SensorEventRelay, which synchronizes and notifies on this queue; startWorker
	 * clears it before starting a new worker.
	 */
	ConcurrentLinkedQueue<SensorReading> eventQueue = null;
	/**
	 * Wall-clock milliseconds of the last flush, or of start(), measured against the 1000 ms
	 * packet interval.
	 */
	private long lastPacketTime = 0;
	/**
	 * Magnetometer x, y, z triples passed to calibrationSession.calibrate; replaced with an empty
	 * list on each new session and on a RESTART result.
	 */
	private List<double[]> calibrationData = new ArrayList<>();
	private CalibrationSession calibrationSession = null;
	private SensorWorker sensorWorker = null;
	/**
	 * Set by reset(); from then on SensorEventRelay stamps readings with System.nanoTime() instead
	 * of the event time.
	 */
	boolean stopRequested = false;
	/**
	 * Subtracted from every stored sample's timestamp, while the throttle keeps using the
	 * unshifted time.
	 */
	private long timeOffset = 0;

	/**
	 * Every throttle interval starts at Config.RATE_HZ; no sensor is registered until start() or
	 * startNetworkCalibration.
	 */
	public SensorCollector(Context context, RecorderCallback listener) throws Exception {
		this.setAccMinDelta(Config.RATE_HZ);
		this.setGyroMinDelta(Config.RATE_HZ);
		this.setMagMinDelta(Config.RATE_HZ);
		this.setPressureMinDelta(Config.RATE_HZ);
		this.setLightMinDelta(Config.RATE_HZ);
		this.setProximityMinDelta(Config.RATE_HZ);
		this.setTemperatureMinDelta(Config.RATE_HZ);

		this.eventQueue = new ConcurrentLinkedQueue<>();
		this.sensorManager = (android.hardware.SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.locationManager = (android.location.LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		this.sensorListener = new SensorEventRelay(this);
		this.numberFormat.setMinimumFractionDigits(2);
		this.numberFormat.setMaximumFractionDigits(2);
		this.listener = listener;
	}

	/**
	 * All seven setters compute (long) (1E9 / fmax): fmax 50 gives 20,000,000 ns. A frequency of 0
	 * gives Infinity, which casts to Long.MAX_VALUE, so no sample of that type is ever accepted; a
	 * negative frequency gives a negative gap, so every sample is.
	 */
	private void setAccMinDelta(double fmax) {
		this.accMinDeltaNs = (long) (1E9 / fmax);
	}

	private void setGyroMinDelta(double fmax) {
		this.gyroMinDeltaNs = (long) (1E9 / fmax);
	}

	private void setMagMinDelta(double fmax) {
		this.magMinDeltaNs = (long) (1E9 / fmax);
	}
	private void setPressureMinDelta(double fmax) {
		this.pressureMinDeltaNs = (long) (1E9 / fmax);
	}
	private void setLightMinDelta(double fmax) {
		this.lightMinDeltaNs = (long) (1E9 / fmax);
	}
	/**
	 * After zeroing, the next sample of each type is compared against 0, so it passes unless its
	 * timestamp is at most the minimum gap.
	 */
	private void resetTimestamps() {

		lastPressureTimestamp = 0;
		lastProximityTimestamp = 0;
		lastTemperatureTimestamp = 0;
		lastLightTimestamp = 0;
		lastGyroTimestamp = 0;
		lastAccTimestamp = 0;
		lastMagTimestamp = 0;
	}
	private void setTemperatureMinDelta(double fmax) {
		this.temperatureMinDeltaNs = (long) (1E9 / fmax);
	}
	/**
	 * Registers the accelerometer, one magnetometer and, if present, the gyroscope at
	 * SENSOR_DELAY_GAME. Pressure, light, proximity and temperature are not registered here.
	 */
	private void registerSensors() {

		// Mark as active so stopSensors() unregisters all listeners first, then register again
		sensing = true;
		stopSensors(false);
		if( !sensing) {

			sensing = true;
			android.hardware.Sensor sensor = this.sensorManager
					.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
			StringBuilder accBuilder = new StringBuilder();
			accBuilder.append("Starting Sensor: ");
			accBuilder.append("name = ");
			accBuilder.append(sensor.getName());
			accBuilder.append(", type = ");
			accBuilder.append(sensor.getType());
			accBuilder.append(", vendor = ");
			accBuilder.append(sensor.getVendor());
			accBuilder.append(", maxRange = ");
			accBuilder.append(sensor.getMaximumRange());
			accBuilder.append(", resolution = ");
			accBuilder.append(sensor.getResolution());
			accBuilder.append(", power = ");
			accBuilder.append(sensor.getPower());
			this.sensorManager.registerListener(sensorListener, sensor,
					android.hardware.SensorManager.SENSOR_DELAY_GAME);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// From API 18 the uncalibrated magnetometer is preferred; without it the
				// calibrated one is used and usingRawMagnetometer keeps its value.
				android.hardware.Sensor magSensor = this.sensorManager
						.getDefaultSensor(android.hardware.Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);

				if (magSensor == null) {
					magSensor = this.sensorManager
							.getDefaultSensor(android.hardware.Sensor.TYPE_MAGNETIC_FIELD);
				} else {
					usingRawMagnetometer = true;
				}
				this.sensorManager.registerListener(sensorListener, magSensor,
						android.hardware.SensorManager.SENSOR_DELAY_GAME);
				StringBuilder magBuilder = new StringBuilder();
				magBuilder.append("Starting Sensor: ");
				magBuilder.append("name = ");
				magBuilder.append(magSensor.getName());
				magBuilder.append(", type = ");
				magBuilder.append(magSensor.getType());
				magBuilder.append(", vendor = ");
				magBuilder.append(magSensor.getVendor());
				magBuilder.append(", maxRange = ");
				magBuilder.append(magSensor.getMaximumRange());
				magBuilder.append(", resolution = ");
				magBuilder.append(magSensor.getResolution());
				magBuilder.append(", power = ");
				magBuilder.append(magSensor.getPower());

			} else {

				// Before API 18 only the calibrated magnetometer type exists.
				android.hardware.Sensor magSensor = this.sensorManager
						.getDefaultSensor(android.hardware.Sensor.TYPE_MAGNETIC_FIELD);
				this.sensorManager.registerListener(this.sensorListener,
						magSensor, android.hardware.SensorManager.SENSOR_DELAY_GAME);
				StringBuilder magBuilder = new StringBuilder();
				magBuilder.append("Starting Sensor: ");
				magBuilder.append("name = ");
				magBuilder.append(magSensor.getName());
				magBuilder.append(", type = ");
				magBuilder.append(magSensor.getType());
				magBuilder.append(", vendor = ");
				magBuilder.append(magSensor.getVendor());
				magBuilder.append(", maxRange = ");
				magBuilder.append(magSensor.getMaximumRange());
				magBuilder.append(", resolution = ");
				magBuilder.append(magSensor.getResolution());
				magBuilder.append(", power = ");
				magBuilder.append(magSensor.getPower());
			}
			android.hardware.Sensor gyroSensor = this.sensorManager
					.getDefaultSensor(android.hardware.Sensor.TYPE_GYROSCOPE);
			// A phone without a gyroscope registers the other two; the worker reports the missing one.
			if (gyroSensor == null) {
				return;
			}
			this.sensorManager.registerListener(this.sensorListener,
					gyroSensor,
					android.hardware.SensorManager.SENSOR_DELAY_GAME);
		}
	}
	private void setProximityMinDelta(double fmax) {
		this.proximityMinDeltaNs = (long) (1E9 / fmax);
	}

	/**
	 * Drops queued readings so the new worker does not see events from before, and shuts the
	 * previous worker down before replacing it.
	 */
	private void startWorker() {

		this.eventQueue.clear();

		if(sensorWorker != null) {

			sensorWorker.shutdown();
		}
		this.sensorWorker = new SensorWorker(this);
		this.sensorWorker.start();
	}
	/**
	 * Clears collectingCalibration and recording, stops the worker and unregisters sensors, then
	 * clears calibrating. An exception from stopSensors is printed and ignored, so calibrating is
	 * still cleared.
	 */
	private void endCalibrationSession() {

		collectingCalibration = false;
		recording = false;
		try {
			this.stopSensors(true);
		} catch(Exception e) {
			e.printStackTrace();
		}

		this.calibrating = false;
		// Stamps the stored location with the current wall-clock time in milliseconds.
		if(this.location != null) {

			this.location.sequence = System.currentTimeMillis();
		}

	}
	/**
	 * collectingCalibration must be set before start(), so that magnetometer samples accepted from
	 * then on also go into calibrationData, which a new session starts empty.
	 */
	private void beginCalibration() {

		collectingCalibration = true;
		calibrationData = new ArrayList<>();
		try {
			calibrationSession = new CalibrationSession(this, System.currentTimeMillis());
			this.start();
		} catch(Exception e) {
			this.endCalibrationSession();
			this.listener.onCalibrationError("Calibration failed to start.");
		}
	}
	private void processCalibration() {

		if(magReady && gyroReady && accReady) {
			// Stays IN_PROGRESS if calibrate throws.
			CalibrationResult result = CalibrationResult.IN_PROGRESS;
			magReady = gyroReady = accReady = false;

			try {
				result = calibrationSession.calibrate(calibrationData);
			} catch (Exception e) {
				// Returns to the waiting phase; result is still IN_PROGRESS, so the checks below
				// change nothing.
				this.startNetworkCalibration();
			}

			if(result != CalibrationResult.SUCCESS && result != CalibrationResult.NOT_MOVED_ENOUGH ) {

				// RESTART discards the collected points so the next rounds start from an empty
				// list; other results keep them.
				if(result == CalibrationResult.RESTART) {

					calibrationData = new ArrayList<>();
				}
			} else {

				// SUCCESS or NOT_MOVED_ENOUGH ends the calibrating phase. With recording still
				// true from start(), addSample begins building packets from then on.
				this.calibrating = false;
			}
		}
	}
	@Override
	public final ConcurrentLinkedQueue<SensorReading> getQueue() {
		return eventQueue;
	}


	/**
	 * Applies one frequency to all seven types; the float is widened to double for the division.
	 */
	public final void setSamplingFrequency(float frequency) {
		this.setAccMinDelta(frequency);
		this.setGyroMinDelta(frequency);
		this.setMagMinDelta(frequency);
		this.setPressureMinDelta(frequency);
		this.setLightMinDelta(frequency);
		this.setProximityMinDelta(frequency);
		this.setTemperatureMinDelta(frequency);
	}

	/**
	 * Message number depends on the sensor: gyroscope 1, accelerometer 2, magnetometer 3.
	 * Calibration takes precedence over recording; when neither is active, or for any other type,
	 * nothing is reported.
	 */
	@Override
	public final void reportSensorError(int type) {
		switch (type) {
		case android.hardware.Sensor.TYPE_ACCELEROMETER:
			if (this.calibrating)
				this.listener.onCalibrationError("Sensor error 2. Please reboot your device.");
			else if (this.recording)
				this.listener.onRecordingError("Sensor error 2. Please reboot your device.");
			return;
		case android.hardware.Sensor.TYPE_MAGNETIC_FIELD:
		case android.hardware.Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
			if (this.calibrating)
				this.listener.onCalibrationError("Sensor error 3. Please reboot your device.");
			else if (this.recording)
				this.listener.onRecordingError("Sensor error 3. Please reboot your device.");
			return;
		case android.hardware.Sensor.TYPE_GYROSCOPE:
		case android.hardware.Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
			if (this.calibrating)
				this.listener.onCalibrationError("Sensor error 1. Please reboot your device.");
			else if (this.recording)
				this.listener
						.onRecordingError("Sensor error 1. Please reboot your device.");
			return;
		}
	}

	@Override
	public final void setTimeOffset(long offset) {
		this.timeOffset = offset;
	}

	/**
	 * A sample rejected by its throttle returns at once, skipping the packet and calibration steps
	 * below. An accepted one updates the last values and, while recording, stores a sample with
	 * timestamp minus timeOffset. Types without a case also reach those steps.
	 */
	@Override
	public final void addSample(SensorReading newEvent) {
		StringBuilder logBuilder = new StringBuilder();
		logBuilder.append("handleSensorEvent, event = ");
		logBuilder.append(newEvent);
		logBuilder.append(", event.getSensorType() = ");
		logBuilder.append(newEvent.getType());
		logBuilder.append(", Sensor.TYPE_GYROSCOPE = ");
		logBuilder.append(android.hardware.Sensor.TYPE_GYROSCOPE);
		logBuilder.append(", Sensor.TYPE_ACCELEROMETER = ");
		logBuilder.append(android.hardware.Sensor.TYPE_ACCELEROMETER);
		logBuilder.append(", Sensor.TYPE_MAGNETIC_FIELD = ");
		logBuilder.append(android.hardware.Sensor.TYPE_MAGNETIC_FIELD);

		long timestamp = newEvent.timestamp;


		switch (newEvent.getType()) {
		case android.hardware.Sensor.TYPE_ACCELEROMETER: {
			long dt;
			dt = timestamp - lastAccTimestamp;

			// With a gap of 20,000,000 ns after an accepted sample at t, a sample at t + 15 ms is
			// dropped and one at t + 25 ms is accepted and becomes the new reference.
			if (dt > this.accMinDeltaNs) {
				this.lastAccTimestamp = timestamp;
				this.lastAccX = (float) newEvent.values[0];
				this.lastAccY = (float) newEvent.values[1];
				this.lastAccZ = (float) newEvent.values[2];

				this.accReady = true;

				if (this.recording) {
					AccelSample sample = new AccelSample(
							this.lastAccX, this.lastAccY, this.lastAccZ,
							this.lastAccTimestamp - this.timeOffset);
					this.accSamples.add(sample);
				}
			} else return;
		}
			break;
		case android.hardware.Sensor.TYPE_MAGNETIC_FIELD:
		case android.hardware.Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED: {
			long dt;
			dt = timestamp - this.lastMagTimestamp;

			if (dt > this.magMinDeltaNs) {
				this.lastMagTimestamp = timestamp;
				this.lastMagX = (float) newEvent.values[0];
				this.lastMagY = (float) newEvent.values[1];
				this.lastMagZ = (float) newEvent.values[2];
				// The raw magnetometer's accuracy is not used; it is treated as
				// SENSOR_STATUS_ACCURACY_HIGH. Otherwise the event's accuracy is used.
				if (this.usingRawMagnetometer) {
					this.magAccuracy = android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
				} else {
					this.magAccuracy = (int) newEvent.accuracy;
				}
				this.magReady = true;

				// In the waiting phase, the first accepted reading with HIGH accuracy, or any
				// reading from the raw sensor, starts collection. beginCalibration calls start(),
				// which replaces the sample lists and zeroes every last timestamp.
				if (!this.collectingCalibration && this.calibrating) {
					if ( (!this.usingRawMagnetometer && (this.magAccuracy == android.hardware.SensorManager.SENSOR_STATUS_ACCURACY_HIGH)) || (this.usingRawMagnetometer) ) {
						this.beginCalibration();
					}
				}
				// Magnetometer samples are also kept while calibration points are being collected,
				// even when not recording.
				if ( (this.recording || this.collectingCalibration) ) {
					MagneticSample sample = new MagneticSample(
							this.lastMagX, this.lastMagY, this.lastMagZ,
							this.lastMagTimestamp - this.timeOffset,
							this.magAccuracy);
					this.magSamples.add(sample);
					if (this.collectingCalibration) {
						this.calibrationData.add(new double[]{
								this.lastMagX,
								this.lastMagY,
								this.lastMagZ
						});
					}
				}
			} else return;
		}
			break;
		case android.hardware.Sensor.TYPE_GYROSCOPE: {
			long dt;
			dt = timestamp - this.lastGyroTimestamp;

			if (dt > this.gyroMinDeltaNs) {
				this.lastGyroTimestamp = timestamp;
				this.lastGyroX = (float) newEvent.values[0];
				this.lastGyroY = (float) newEvent.values[1];
				this.lastGyroZ = (float) newEvent.values[2];

				this.gyroReady = true;
				if (this.recording) {
					GyroSample sample = new GyroSample(
							this.lastGyroX, this.lastGyroY, this.lastGyroZ,
							this.lastGyroTimestamp - this.timeOffset);
					this.gyroSamples.add(sample);

				}
			} else return;
		}
			break;
		case android.hardware.Sensor.TYPE_LIGHT: {
			long dt;
			dt = timestamp - this.lastLightTimestamp;

			if (dt > this.lightMinDeltaNs) {
				this.lastLightTimestamp = timestamp;
				this.lastLight = (float) newEvent.values[0];
				if (this.recording) {
					LightSample sample = new LightSample(
							this.lastLight,
							this.lastLightTimestamp - this.timeOffset);
					this.lightSamples.add(sample);

				}
			} else return;
		}
		break;

		case android.hardware.Sensor.TYPE_PRESSURE: {
			long dt;
			dt = timestamp - this.lastPressureTimestamp;

			if (dt > this.pressureMinDeltaNs) {
				this.lastPressureTimestamp = timestamp;
				this.lastPressure = (float) newEvent.values[0];
				if (this.recording) {
					PressureSample sample = new PressureSample(
							this.lastPressure,
							this.lastPressureTimestamp - this.timeOffset);
					this.pressureSamples.add(sample);

				}
			} else return;
		}
		break;

		case android.hardware.Sensor.TYPE_PROXIMITY: {
			long dt;
			dt = timestamp - this.lastProximityTimestamp;

			if (dt > this.proximityMinDeltaNs) {
				this.lastProximityTimestamp = timestamp;
				this.lastProximity = (float) newEvent.values[0];
				if (this.recording) {
					ProximitySample sample = new ProximitySample(
							this.lastProximity,
							this.lastProximityTimestamp - this.timeOffset);
					this.proximitySamples.add(sample);

				}
			} else return;
		}
		break;

		case android.hardware.Sensor.TYPE_AMBIENT_TEMPERATURE: {
			long dt;
			dt = timestamp - this.lastTemperatureTimestamp;

			if (dt > this.temperatureMinDeltaNs) {
				this.lastTemperatureTimestamp = timestamp;
				this.lastTemperature = (float) newEvent.values[0];
				if (this.recording) {
					TemperatureSample sample = new TemperatureSample(
							this.lastTemperature,
							this.lastTemperatureTimestamp - this.timeOffset);
					this.temperatureSamples.add(sample);

				}
			} else return;
		}
		break;
		default:

		}
		// A flush happens only while recording outside calibration, and only when an accepted
		// sample arrives more than 1000 ms of wall-clock time after the last flush. That sample is
		// included in it. With lastPacketTime 10,000, a sample at 11,001 ms flushes and one at
		// 11,000 does not.
		if (this.recording && !this.calibrating) {
			boolean isBufferingTimeElapsed_bool = false;
			long cur = System.currentTimeMillis();
			long last = lastPacketTime;
			long diff = cur - last;
			if (System.currentTimeMillis() - this.lastPacketTime > 1000L) {
				logBuilder = new StringBuilder();
				logBuilder
						.append("isBufferingTimeElapsed() == TRUE: mPacketDurationMS = ");
				logBuilder.append(this.listener.getPacketDurationMs());
				logBuilder.append(", cur = ");
				logBuilder.append(cur);
				logBuilder.append(", last = ");
				logBuilder.append(last);
				logBuilder.append(", diff = ");
				logBuilder.append(diff);
				isBufferingTimeElapsed_bool = true;
			}
			if (isBufferingTimeElapsed_bool) {

				// The current lists are handed to the packet and replaced, not cleared, so this
				// class adds nothing more to the lists temp_packet refers to.
				this.lastPacketTime = System.currentTimeMillis();
				SensorPacket temp_packet = new SensorPacket();
				temp_packet.accSamples = accSamples;
				temp_packet.gyroSamples = gyroSamples;
				temp_packet.magSamples = magSamples;
				temp_packet.pressureSamples = pressureSamples;
				temp_packet.proximitySamples = proximitySamples;
				temp_packet.lightSamples = lightSamples;
				temp_packet.temperatureSamples = temperatureSamples;
				temp_packet = new SensorPacket(temp_packet);

				gyroSamples = new ArrayList<>(Config.RATE_HZ);
				accSamples = new ArrayList<>(Config.RATE_HZ);
				magSamples = new ArrayList<>(Config.RATE_HZ);
				pressureSamples = new ArrayList<>(Config.RATE_HZ);
				lightSamples = new ArrayList<>(Config.RATE_HZ);
				proximitySamples = new ArrayList<>(Config.RATE_HZ);
				temperatureSamples = new ArrayList<>(Config.RATE_HZ);
				this.packetQueue.add(temp_packet);

			}

		}
		// Runs after every sample that reaches this point while collecting, so a round completes
		// once all three motion sensors have been accepted since the previous round.
		if (this.collectingCalibration)
			processCalibration();
	}

	/**
	 * Ends the session before notifying. Only NOT_MOVED_ENOUGH and SUCCESS produce a callback; any
	 * other result ends the session without one.
	 */
	public final void onCalibrationResult(CalibrationResult calculationResult) throws Exception {

		if(this.location != null) {

			this.location.sequence = System.currentTimeMillis();
		}
		this.endCalibrationSession();
		if(calculationResult == CalibrationResult.NOT_MOVED_ENOUGH) {

			this.listener.onCalibrationError("Device not moved enough");
		} else if(calculationResult == CalibrationResult.SUCCESS) {

			this.listener.onCalibrationComplete();
		}
	}

	public final void updateCalibrationStatus(String message) {
	}

	/**
	 * The worker is shut down whenever asked, even with no sensors registered. Unregistering
	 * happens only while sensing and covers every sensor of each listed type, not only the
	 * defaults registerSensors chose.
	 */
	public final void stopSensors(boolean stopWorker) {

		if(stopWorker && this.sensorWorker != null) {

			this.sensorWorker.shutdown();
		}
		if(this.sensing) {

			this.sensing = false;
			List<android.hardware.Sensor> sensors = this.sensorManager.getSensorList(android.hardware.Sensor.TYPE_ACCELEROMETER);
			for(android.hardware.Sensor sensor: sensors) {

				this.sensorManager.unregisterListener(this.sensorListener, sensor);
			}

			sensors = this.sensorManager.getSensorList(android.hardware.Sensor.TYPE_MAGNETIC_FIELD);
			for(android.hardware.Sensor sensor: sensors) {

				this.sensorManager.unregisterListener(this.sensorListener, sensor);
			}
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				sensors = sensorManager
						.getSensorList(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);
				for (android.hardware.Sensor sensor : sensors) {

					this.sensorManager.unregisterListener(this.sensorListener, sensor);
				}
			}
			sensors = this.sensorManager.getSensorList(android.hardware.Sensor.TYPE_GYROSCOPE);
			for(android.hardware.Sensor sensor: sensors) {

				this.sensorManager.unregisterListener(this.sensorListener, sensor);
			}
			sensors = this.sensorManager.getSensorList(android.hardware.Sensor.TYPE_PRESSURE);
			for(android.hardware.Sensor sensor: sensors) {

				this.sensorManager.unregisterListener(this.sensorListener, sensor);
			}
			sensors = this.sensorManager.getSensorList(android.hardware.Sensor.TYPE_AMBIENT_TEMPERATURE);
			for(android.hardware.Sensor sensor: sensors) {

				this.sensorManager.unregisterListener(this.sensorListener, sensor);
			}
			sensors = this.sensorManager.getSensorList(android.hardware.Sensor.TYPE_LIGHT);
			for(android.hardware.Sensor sensor: sensors) {

				this.sensorManager.unregisterListener(this.sensorListener, sensor);}
			sensors = this.sensorManager.getSensorList(android.hardware.Sensor.TYPE_PROXIMITY);
			for(android.hardware.Sensor sensor: sensors) {

				this.sensorManager.unregisterListener(this.sensorListener, sensor);
			}
		}
	}

	@Override
	public final boolean isActive() {

		// True in the waiting phase, during collection and while recording.
		return this.recording || collectingCalibration || this.calibrating;
	}

	/**
	 * During collection, the session is ended and calibration restarts from the network-location
	 * phase, with exceptions ignored. During plain recording the listener is told the session
	 * stopped; otherwise only stopRequested changes.
	 */
	@Override
	public final void reset() {

		this.stopRequested = true;
		if(this.collectingCalibration) {

			this.endCalibrationSession();
			try {
				this.resetTimestamps();
				this.startNetworkCalibration();
			} catch(Exception e) {

			}
		} else if(this.recording && !this.calibrating) {

			this.listener.onSessionStopped("Session stopped due to a sensor error.");
		}
	}
	/**
	 * The lists and packetQueue are created before recording is set, since addSample appends to
	 * them while recording. lastPacketTime starts now, so the first packet needs more than a
	 * second of samples. Always returns true; failures surface as exceptions, which
	 * beginCalibration turns into an error callback.
	 */
	public final boolean start() throws Exception {

		this.packetQueue = new ConcurrentLinkedQueue<>();
		this.lastPacketTime = System.currentTimeMillis();
		this.gyroSamples = new ArrayList<>(Config.RATE_HZ);
		this.accSamples = new ArrayList<>(Config.RATE_HZ);
		this.magSamples = new ArrayList<>(Config.RATE_HZ);
		this.pressureSamples = new ArrayList<>(Config.RATE_HZ);
		this.lightSamples = new ArrayList<>(Config.RATE_HZ);
		this.temperatureSamples = new ArrayList<>(Config.RATE_HZ);
		this.proximitySamples = new ArrayList<>(Config.RATE_HZ);

		this.resetTimestamps();
		this.registerSensors();

		this.recording = true;
		this.startWorker();

		return true;
	}


	/**
	 * Records the network provider's last known position, or 0, 0, 0 when there is none. It then
	 * sets calibrating and restarts the worker and sensors, leaving recording as it was.
	 */
	public final void startNetworkCalibration() {

		this.collectingCalibration = false;
		android.location.Location location = this.locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);

		if(location != null) {
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			double altitude = location.getAltitude();
			this.location = new DataPoint(System.currentTimeMillis(), latitude, longitude, altitude);
		} else {
			this.location = new DataPoint(System.currentTimeMillis(), 0.0, 0.0, 0.0);
		}
		this.calibrating = true;
		this.startWorker();
		this.registerSensors();
	}
}
