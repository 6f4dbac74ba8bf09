package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alrirex.communication.be;
import com.alrirex.communication.cmn;
import com.alrirex.communication.cs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The positioning client's centre. start() opens a session with the positioning server (an
 * Initialization, whose answer gives the session id, the rate and a cookie) and then records the
 * phone's sensors: each packet goes to the server as a Request, and its Response reaches the
 * listener. calibrate() records a magnetometer calibration and uploads it as a CalibrationSet.
 * flushPackets() and shutdown() send what is recorded and end the session, in the background.
 */
public final class PositioningService implements RecorderCallback {
	static final String POSITIONING_URL = ApiUrls.BASE_URL + "positioning";
	static final String CALIBRATION_URL = ApiUrls.BASE_URL + "calibrations";

	final SensorCollector collector;
	private final Context context;
	private final String apiKey;
	private final PositioningListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Object lock = new Object();
	private final ExecutorService network = Executors.newSingleThreadExecutor();
	private volatile boolean started = false;
	private volatile boolean stopped = false;
	private volatile boolean running = false;
	private volatile String sessionId = "";
	private volatile String cookie = null;
	private volatile int rate = Config.RATE_HZ;
	private int sequenceNumber = 0;
	private double latitude = 0;
	private double longitude = 0;

	/**
	 * apiKey is the application's id (a UUID) that the positioning server knows.
	 */
	public PositioningService(Context context, String apiKey, PositioningListener listener) throws Exception {
		this.context = context;
		this.apiKey = apiKey;
		this.listener = listener;
		this.collector = new SensorCollector(context, this);
	}

	/**
	 * Starts a session at the network's last known location; the sensors start recording once the
	 * server has answered.
	 */
	public final void start() {
		started = true;
		stopped = false;
		Location location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
		new RefreshHipriTask(this).execute();
		cs.Initialization initialization = cs.Initialization.newBuilder().setDeviceModel(Build.MODEL)
				.setIdaUuid(apiKey).setPositionLat(latitude).setPositionLon(longitude).build();
		post(POSITIONING_URL, cs.LocationMessage.newBuilder().setInitialization(initialization).build(),
				new InitializationRequestCallback(this));
	}

	/**
	 * Records a magnetometer calibration while the phone is turned around; once it succeeds, the
	 * calibration set goes to the server.
	 */
	public final void calibrate() {
		collector.startNetworkCalibration();
	}

	/** Sends the recorded packets now, in the background; the task may be waited for. */
	public final AsyncTask flushPackets() {
		return new ServiceFlushTask(this).execute();
	}

	/** Ends the session and releases the service, in the background; the task may be waited for. */
	public final AsyncTask shutdown() {
		return new ServiceShutdownTask(this).execute();
	}

	public final boolean isRunning() {
		return running;
	}

	/** The open session's id, empty while none is open. */
	public final String getSessionId() {
		return sessionId;
	}

	/** Sends one packet as the session's next Request. */
	final synchronized void handlePacket(SensorPacket packet) {
		cs.Request request = cs.Request.newBuilder().setSessionId(sessionId).setSeqNum(++sequenceNumber)
				.setIdaUuid(apiKey).setDeviceModel(Build.MODEL).setPositionLat(latitude).setPositionLon(longitude)
				.setSensorData(packet.toMeasurement()).build();
		HttpRequest.post(POSITIONING_URL, cs.LocationMessage.newBuilder().setRequest(request).build().toByteArray(),
				cookie, new PositionRequestCallback(this));
	}

	/** Sends the packets that wait in the collector's queue. */
	public final void flush() {
		SensorPacket packet;
		while (collector.packetQueue != null && (packet = collector.packetQueue.poll()) != null) {
			handlePacket(packet);
		}
	}

	/** Stops the sensors and closes the session on the server. */
	public final synchronized void stop() {
		stopped = true;
		running = false;
		collector.stopSensors(true);
		if (sessionId.length() > 0) {
			cs.StopPositioning stop = cs.StopPositioning.newBuilder().setSessionId(sessionId).build();
			HttpRequest.post(POSITIONING_URL, cs.LocationMessage.newBuilder().setStop(stop).build().toByteArray(),
					cookie, new PositionRequestCallback(this));
			sessionId = "";
		}
	}

	@Override
	public final void onCalibrationError(String message) {
		reportError(this, message);
	}

	@Override
	public final void onRecordingError(String message) {
		reportError(this, message);
	}

	@Override
	public final long getPacketDurationMs() {
		return 1000;
	}

	@Override
	public final void onSessionStopped(String message) {
		stop();
		reportError(this, message);
	}

	/**
	 * Uploads the calibration: the samples recorded while calibrating and the magnetometer bias
	 * fitted from them. The calibration has stopped the sensors, so an open session starts them
	 * again.
	 */
	@Override
	public final void onCalibrationComplete() throws Exception {
		SensorPacket packet = new SensorPacket();
		packet.accSamples = collector.accSamples;
		packet.gyroSamples = collector.gyroSamples;
		packet.magSamples = collector.magSamples;
		List<double[]> xyz = new ArrayList<>();
		for (VectorSample s : packet.magSamples) {
			xyz.add(new double[] {s.x, s.y, s.z});
		}
		double[] bias = CalibrationSession.fitSphere(xyz);
		cmn.Matrix.Builder model = cmn.Matrix.newBuilder().setCols(3).setRows(3);
		for (int i = 0; i < 9; i++) {
			model.addValue(i % 4 == 0 ? 1 : 0);
		}
		be.CalibrationSet set = be.CalibrationSet.newBuilder().setIdaUid(apiKey)
				.setDeviceModel(cmn.Link.newBuilder().setName(Build.MODEL).build())
				.setPosition(cmn.GeoPosition.newBuilder().setLatitude(collector.location.valueX)
						.setLongitude(collector.location.valueY).build())
				.setMeasurement(packet.toMeasurement())
				.setCalibrationValues(be.CalibrationValues.newBuilder().setMgnModel(model.build())
						.addMgnBias(bias[0]).addMgnBias(bias[1]).addMgnBias(bias[2]).build())
				.setEndTime(System.currentTimeMillis()).build();
		post(CALIBRATION_URL, set, new CalibrationRequestCallback(this));
		if (running) {
			collector.start();
		}
	}

	private void post(final String url, final com.google.protobuf.Message body, final RequestCallback callback) {
		network.execute(new Runnable() {
			@Override
			public void run() {
				HttpRequest.post(url, body.toByteArray(), cookie, callback);
			}
		});
	}

	/** The session is open: the sensors record and their packets are sent. */
	static void finishInitialization(PositioningService service) throws Exception {
		service.collector.start();
		service.running = true;
		new SampleDispatchThread(service.collector, service).start();
	}

	static PositioningListener getListener(PositioningService service) {
		return service.listener;
	}

	static void reportError(PositioningService service, String message) {
		service.listener.onServiceError(message);
	}

	static void setSessionId(PositioningService service, String sessionId) {
		service.sessionId = sessionId;
	}

	static boolean isStopped(PositioningService service) {
		return service.stopped;
	}

	static boolean isStarted(PositioningService service) {
		return service.started;
	}

	static void setRate(PositioningService service, int rate) {
		service.rate = rate;
	}

	static int getRate(PositioningService service) {
		return service.rate;
	}

	static void setCookie(PositioningService service, String cookie) {
		service.cookie = cookie;
	}

	static Handler getHandler(PositioningService service) {
		return service.handler;
	}

	static void handleCalibrationFailure(PositioningService service) {
		reportError(service, "Calibration upload failed.");
	}

	/** Whether a network is up to reach the server by. */
	static boolean refreshHipri(PositioningService service) throws Exception {
		NetworkInfo network = ((ConnectivityManager) service.context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	static Object getLock(PositioningService service) {
		return service.lock;
	}

	static void releaseResources(PositioningService service) {
		service.network.shutdown();
		service.started = false;
		service.cookie = null;
	}
}
