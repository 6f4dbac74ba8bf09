/*
 * Runs PositioningService under Robolectric against a positioning server started before each test,
 * with shadow accelerometer, magnetometer and gyroscope sensors and a last known network location.
 * The listener appends lifecycle events and error messages to heard and server answers to
 * responses, and waitFor idles the main looper until either list reaches a size. Tests start a
 * session, feed sensor events through faceEast or calibrate, flush packets and check the answers.
 * Other tests cover a refused key, request errors, shutdown, a silent sensor and the collector's
 * sampling. tearDown stops and releases any service a test created, then stops the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alrirex.communication.cs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandIns;
import standin.positioning.PositioningServer;

/** The positioning service with the positioning server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PositioningServiceTest {
    /**
     * With this key, started reaches initialized. The refused-start test shows that a different
     * key fails.
     */
    private static final String API_KEY = "5c1b8a52-7e0e-4a8e-9f5d-2a1c3e0b7d41";

    /**
     * Copy-on-write lists let the callbacks append entries while the waiting loop reads the size
     * without a concurrent-modification failure.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final List<cs.Response> responses = new CopyOnWriteArrayList<>();
    /**
     * Tests assert heard's exact string form, so both the order of callbacks and the error texts
     * are part of what is checked.
     */
    private final PositioningListener listener = new PositioningListener() {
        public void onServiceInitializing() {
            heard.add("initializing");
        }

        public void onServiceInitialized() {
            heard.add("initialized");
        }

        public void onPositionResponse(cs.Response response) {
            responses.add(response);
        }

        public void onCalibrationFinished() {
            heard.add("calibrated");
        }

        public void onServiceError(String message) {
            heard.add(message);
        }
    };
    private ShadowSensorManager sensors;
    private Sensor acc;
    private Sensor mgn;
    private Sensor gyro;
    private PositioningService service;

    @Before
    public void setUp() throws Exception {
        // The server and sensors are set up again for every test, so no session or sensor state
        // carries over from one test to the next.
        PositioningServer.start();
        Context context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // All three sensors are registered before the service is created. The no-gyroscope test
        // removes one before starting.
        sensors.addSensor(acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(mgn = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        sensors.addSensor(gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        // The latitude set here is the one the first response's position must carry.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(35.6595);
        here.setLongitude(139.7005);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    @After
    public void tearDown() {
        // Only a service that the test created is stopped and released; releaseResources is a
        // static call that takes the instance.
        if (service != null) {
            service.stop();
            PositioningService.releaseResources(service);
        }
        StandIns.stop();
    }

    private PositioningService started(String apiKey) throws Exception {
        service = new PositioningService(RuntimeEnvironment.getApplication(), apiKey, listener);
        service.start();
        // Waits for two entries: initializing plus either initialized or, for a refused key, the
        // error message.
        waitFor(heard, 2);
        return service;
    }

    /** Runs the main looper until the list holds the given number of entries (or 20 s pass). */
    private static void waitFor(List<?> list, int size) throws InterruptedException {
        // The size is checked before each idle, and the loop ends after 20 s of wall time without
        // failing, so the assertion that follows reports a timeout.
        for (long end = System.currentTimeMillis() + 20000; list.size() < size && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void send(Sensor sensor, long timestamp, double x, double y, double z) {
        // Sensor values are passed as doubles and narrowed to float, and every event reports high
        // accuracy.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(timestamp)
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
                .setValues(new float[] {(float) x, (float) y, (float) z}).build());
    }

    @Test
    public void sessionStartOpensASessionAndRecords() throws Exception {
        started(API_KEY);
        assertEquals("[initializing, initialized]", heard.toString());
        // Only the id's length is checked, not its content.
        assertEquals(36, service.getSessionId().length());
        assertTrue(service.isRunning());
        assertTrue(service.collector.recording);
    }

    /** For 1.3 s the phone faces east: the field's horizontal part lies along -x. */
    private void faceEast() throws InterruptedException {
        // Timestamps come from System.nanoTime, so they follow real time. 1.3 s is 1,300,000,000
        // ns, and with 20 ms sleeps that is about 65 rounds of three events each, with gravity
        // along z and no rotation.
        for (long t = System.nanoTime(), end = t + 1300000000L; t < end; t = System.nanoTime()) {
            send(acc, t, 0, 0, 9.8);
            send(mgn, t, -30, 0, -40);
            send(gyro, t, 0, 0, 0);
            Thread.sleep(20);
        }
    }

    @Test
    public void aPhoneWithoutGyroscopeStartsTheSessionAndCalibration() throws Exception {
        // The gyroscope is removed before start, so the service starts with only two sensors.
        sensors.removeSensor(gyro);
        started(API_KEY);
        assertEquals("[initializing, initialized]", heard.toString());
        service.calibrate();
        assertTrue(service.collector.isActive());
    }

    @Test
    public void sensorEventsBecomePacketsSentAsRequests() throws Exception {
        started(API_KEY);
        // the first packet's second counts from here
        service.collector.start();
        faceEast();
        // flushPackets returns a future, and get blocks until the packets have been sent.
        service.flushPackets().get();
        waitFor(responses, 1);
        assertTrue(responses.size() >= 1);
        cs.Response response = responses.get(0);
        assertEquals(1, response.getSeqNum());
        assertEquals(35.6595, response.getPosition(0).getPositionLat(), 1e-9);
        // A field of (-30, 0, -40) has its horizontal part along -x, which must give a heading of
        // π/2.
        assertEquals(Math.PI / 2, response.getPosition(0).getHeadingRad(), 1e-6);
        // The control block acknowledges that sequence number 1 was stored.
        assertEquals(1, response.getControl().getLastStoredSeqNum());
    }

    @Test
    public void aRefusedStartReportsConnectionRefused() throws Exception {
        // The second entry is the error, which is also what ends the wait in started.
        started("not-an-application-id");
        assertEquals("[initializing, Start positioning failed: Connection refused.]", heard.toString());
        assertFalse(service.isRunning());
    }

    @Test
    public void initializationErrorsAndLateAnswers() throws Exception {
        service = new PositioningService(RuntimeEnvironment.getApplication(), API_KEY, listener);
        // The callback is built on a service that was never started, so neither error can come
        // from a running session.
        InitializationRequestCallback callback = new InitializationRequestCallback(service);
        callback.onRequestTimeout(HttpRequest.TIMEOUT_MS);
        callback.onRequestFailed(503, "", PositioningService.POSITIONING_URL);
        // an answer to a session that was never started (or already stopped) is dropped
        callback.onRequestComplete(PositioningService.POSITIONING_URL, 200, "session=x", (InputStream) null, null);
        // Both errors are delivered through the main looper, so one idle makes them appear in
        // heard, in the order they were raised.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Start positioning failed, network request timed out., "
                + "Start positioning failed, status code = 503]", heard.toString());
        // The session id stays empty, because the late answer was dropped.
        assertEquals("", service.getSessionId());
    }

    /** Calibrates while the phone turns about every axis: samples over the sphere around the bias (10, -5, 3). */
    private void calibrate() throws InterruptedException {
        // The loop below stops as soon as heard grows, so it never sends more samples than the fit
        // needs.
        int before = heard.size();
        service.calibrate();
        long t = 1000000000L;
        // The first magnetometer sample lies 45 along x from the center (10, -5, 3), the same
        // radius the loop uses.
        send(mgn, t, 10 + 45, -5, 3);
        Thread.sleep(300);
        for (int i = 1; i <= 80 && heard.size() == before; i++) {
            // 100 ms apart: kept at a session's 12 Hz as well
            t += 100000000L;
            // i % 9 makes polar run from 0 to π in eighths, and azimuth steps by 2π/11. For
            // example, i = 4 gives polar π/2 and azimuth 8π/11, a point on the sphere's equator.
            double polar = Math.PI * (i % 9) / 8;
            double azimuth = 2 * Math.PI * i / 11;
            send(acc, t, 0, 0, 9.8);
            send(gyro, t, 0.3, 0.2, 0.1);
            send(mgn, t, 10 + 45 * Math.sin(polar) * Math.cos(azimuth), -5 + 45 * Math.sin(polar) * Math.sin(azimuth),
                    3 + 45 * Math.cos(polar));
            Thread.sleep(5);
        }
        // Waits for the one new entry, either calibrated or an error.
        waitFor(heard, before + 1);
    }

    @Test
    public void calibrationUploadsTheFittedSet() throws Exception {
        // The service is never started, so calibration runs without a session.
        service = new PositioningService(RuntimeEnvironment.getApplication(), API_KEY, listener);
        calibrate();
        assertEquals("[calibrated]", heard.toString());
    }

    private static SensorReading reading(int type, long timestamp, double x, double y, double z) {
        SensorReading reading = new SensorReading(3);
        reading.setType(type);
        reading.setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        reading.setTimestamp(timestamp);
        reading.values = new double[] {x, y, z};
        return reading;
    }

    @Test
    public void aSecondCalibrationFitsOnlyItsOwnSamples() throws Exception {
        service = new PositioningService(RuntimeEnvironment.getApplication(), API_KEY, listener);
        calibrate();
        service.calibrate();
        // five samples of the second run, too few for a fit; the first run's samples would fit at once
        double[][] points = {{55, -5, 3}, {-35, -5, 3}, {10, 40, 3}, {10, -5, 48}, {10, -5, -42}};
        long t = 100000000000L;
        for (double[] p : points) {
            // Each sample advances t by 100 ms, so the five magnetometer samples fall between
            // 100.1 s and 100.5 s.
            service.collector.addSample(reading(Sensor.TYPE_MAGNETIC_FIELD, t += 100000000L, p[0], p[1], p[2]));
        }
        service.collector.addSample(reading(Sensor.TYPE_ACCELEROMETER, t, 0, 0, 9.8));
        service.collector.addSample(reading(Sensor.TYPE_GYROSCOPE, t, 0.3, 0.2, 0.1));
        // The collector is still active and heard is unchanged, so the earlier run's samples were
        // not reused for a second calibrated result.
        assertTrue(service.collector.isActive());
        assertEquals("[calibrated]", heard.toString());
    }

    @Test
    public void aSessionRecordsAndSendsAgainAfterACalibration() throws Exception {
        started(API_KEY);
        calibrate();
        assertEquals("[initializing, initialized, calibrated]", heard.toString());
        faceEast();
        service.flushPackets().get();
        waitFor(responses, 1);
        assertFalse(responses.isEmpty());
    }

    @Test
    public void shutdownClosesTheSessionOnTheServer() throws Exception {
        started(API_KEY);
        String sessionId = service.getSessionId();
        // shutdown returns a future. After get, the service is not running and its session id is
        // cleared.
        service.shutdown().get();
        assertFalse(service.isRunning());
        assertEquals("", service.getSessionId());
        final int[] status = new int[1];
        // Posts to the closed session again, using its old id and sequence number 1.
        cs.Request request = cs.Request.newBuilder().setSessionId(sessionId).setSeqNum(1).build();
        HttpRequest.post(PositioningService.POSITIONING_URL, cs.LocationMessage.newBuilder().setRequest(request).build()
                .toByteArray(), null, new RequestCallback() {
            public void onRequestTimeout(int timeoutMs) {
            }

            public void onRequestFailed(int statusCode, String result, String url) {
                status[0] = statusCode;
            }

            public void onRequestStarted(String url) {
            }

            public void onRequestComplete(String url, int statusCode, String cookie, InputStream body, String type) {
                // status holds the code from whichever callback ran, and it must be 404 because
                // the session no longer exists.
                status[0] = statusCode;
            }
        });
        assertEquals(404, status[0]);
    }

    @Test
    public void aSilentSensorStopsTheSession() throws Exception {
        started(API_KEY);
        // No sensor events are sent, so the third and fourth entries are the sensor error and the
        // session stop.
        waitFor(heard, 4);
        assertEquals("[initializing, initialized, Sensor error 2. Please reboot your device., "
                + "Session stopped due to a sensor error.]", heard.toString());
        assertFalse(service.isRunning());
    }

    @Test
    public void theCollectorKeepsOneEventPerSamplingPeriod() throws Exception {
        started(API_KEY);
        // the session's rate is 12 Hz: of events 20 ms apart, one in every 100 ms is kept
        SensorCollector collector = service.collector;
        collector.start();
        for (int i = 0; i < 50; i++) {
            SensorReading reading = new SensorReading(3);
            reading.setType(Sensor.TYPE_ACCELEROMETER);
            // The 50 readings are spaced 20 ms apart and span 0 to 980 ms after 1 s. Keeping one
            // per 100 ms gives 10.
            reading.setTimestamp(1000000000L + i * 20000000L);
            collector.addSample(reading);
        }
        assertEquals(10, collector.accSamples.size());
        // a copy is kept as the reading it copies
        SensorReading reading = reading(Sensor.TYPE_ACCELEROMETER, 3000000000L, 0, 0, 9.8);
        // The clone is stamped 3.0 s, more than 100 ms after the last reading at 1.98 s, so it is
        // kept and the count becomes 11.
        collector.addSample((SensorReading) reading.clone());
        assertEquals(11, collector.accSamples.size());
    }
}
