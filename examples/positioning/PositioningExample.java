/*
 * The positioning client's example (README: Examples), not a test: `mvn -B test -Dtest=PositioningExample`.
 * Under Robolectric it gives the phone an accelerometer, a magnetometer and a gyroscope (sensor shadows) and a
 * network location, starts PositioningService on the positioning server's stand-in, turns the phone slowly for
 * four seconds by feeding sensor events, flushes and shuts the service down, and prints the session id and the
 * server's response to each packet sent: its sequence number, the position and the heading that the server
 * computed from the packet's magnetometer samples.
 */
package positioning;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import standin.StandIns;
import standin.positioning.PositioningServer;
import unnamed.PositioningListener;
import unnamed.PositioningService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PositioningExample {
    /** The application id the service presents to the server. */
    private static final String API_KEY = "5c1b8a52-7e0e-4a8e-9f5d-2a1c3e0b7d41";

    @After
    public void stopServers() {
        StandIns.stop();
    }

    @Test
    public void run() throws Exception {
        PositioningServer.start();
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mgn = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        sensors.addSensor(acc);
        sensors.addSensor(mgn);
        sensors.addSensor(gyro);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(35.6595);
        here.setLongitude(139.7005);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        final StringBuffer state = new StringBuffer();
        PositioningService service = new PositioningService(context, API_KEY, new PositioningListener() {
            public void onServiceInitializing() {
                System.out.println("starting a session");
            }

            public void onServiceInitialized() {
                state.append("open");
            }

            public void onPositionResponse(cs.Response response) {
                cs.Position position = response.getPosition(0);
                System.out.printf("response %d: %.6f, %.6f, heading %.0f degrees%n", response.getSeqNum(),
                        position.getPositionLat(), position.getPositionLon(), Math.toDegrees(position.getHeadingRad()));
            }

            public void onCalibrationFinished() {
            }

            public void onServiceError(String message) {
                System.out.println("error: " + message);
                state.append("error");
            }
        });
        service.start();
        for (long end = System.currentTimeMillis() + 20000; state.length() == 0; ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the positioning server did not answer within 20 seconds");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!service.isRunning()) {
            return;
        }
        System.out.println("session " + service.getSessionId());

        // the phone lies flat and turns at 30 degrees a second: the field's horizontal part turns the other way
        long start = System.nanoTime();
        for (long now = start; now - start < 4000000000L; now = System.nanoTime()) {
            double heading = Math.toRadians(30 * (now - start) / 1e9);
            send(sensors, acc, now, 0.1f, 0.2f, 9.8f);
            send(sensors, mgn, now, (float) (-30 * Math.sin(heading)), (float) (30 * Math.cos(heading)), -40f);
            send(sensors, gyro, now, 0f, 0f, (float) Math.toRadians(30));
            Thread.sleep(20);
        }
        service.flushPackets().get();
        service.shutdown().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("session closed");
    }

    private static void send(ShadowSensorManager sensors, Sensor sensor, long timestamp, float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(timestamp)
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setValues(new float[] {x, y, z}).build());
    }
}
