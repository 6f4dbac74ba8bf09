package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules of the magnetometer calibration. */
public class CalibrationSessionTest {
    private final List<CalibrationResult> reported = new ArrayList<>();
    private final CalibrationListener listener = new CalibrationListener() {
        public void onCalibrationResult(CalibrationResult result) {
            reported.add(result);
        }

        public void updateCalibrationStatus(String message) {
        }
    };

    /** Points on the sphere of the given centre and radius, turning about every axis. */
    private static List<double[]> sphere(double x, double y, double z, double radius, int count) {
        return sphere(x, y, z, radius, count, Math.PI);
    }

    /** Points on the sphere up to the given angle from its top. */
    private static List<double[]> sphere(double x, double y, double z, double radius, int count, double maxPolar) {
        List<double[]> points = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            double polar = maxPolar * (i % 9) / 8;
            double azimuth = 2 * Math.PI * i / 11;
            points.add(new double[] {x + radius * Math.sin(polar) * Math.cos(azimuth),
                    y + radius * Math.sin(polar) * Math.sin(azimuth), z + radius * Math.cos(polar)});
        }
        return points;
    }

    @Test
    public void aDisturbedFieldRestarts() throws Exception {
        CalibrationSession session = new CalibrationSession(listener, System.currentTimeMillis());
        assertEquals(CalibrationResult.RESTART, session.calibrate(sphere(10, -5, 3, 200, 40)));
        assertEquals("[]", reported.toString());
    }

    @Test
    public void tooLittleTurningEndsAfterTheTimeout() throws Exception {
        // the phone only tilted a little: the samples cover a small cap of the sphere
        List<double[]> cap = sphere(10, -5, 3, 45, 40, Math.toRadians(15));
        long start = System.currentTimeMillis();
        assertEquals(CalibrationResult.IN_PROGRESS, new CalibrationSession(listener, start).calibrate(cap));
        CalibrationSession late = new CalibrationSession(listener, start - CalibrationSession.TIMEOUT_MS - 1);
        assertEquals(CalibrationResult.NOT_MOVED_ENOUGH, late.calibrate(cap));
        assertEquals("[NOT_MOVED_ENOUGH]", reported.toString());
    }
}
