package unnamed;

import java.util.List;

/**
 * Fits the magnetometer's bias (hard iron) from the samples collected while the phone is turned
 * around: the samples of an undisturbed field lie on a sphere whose centre is the bias and whose
 * radius is the earth's field. Reports SUCCESS or NOT_MOVED_ENOUGH to its listener.
 */
public final class CalibrationSession {
	/** Samples needed before a fit is tried. */
	static final int MIN_SAMPLES = 30;
	/** Collecting longer than this without enough turning ends the calibration. */
	static final long TIMEOUT_MS = 60000;
	/** The earth's field is 25 to 65 µT; a fitted radius outside these bounds means a disturbed field. */
	static final double MIN_FIELD = 20;
	static final double MAX_FIELD = 80;

	private final CalibrationListener listener;
	private final long startMs;

	public CalibrationSession(CalibrationListener listener, long startMs) {
		this.listener = listener;
		this.startMs = startMs;
	}

	/**
	 * The result so far of the collected samples (x, y, z in µT). The samples are enough once they
	 * span at least the field's radius on each axis, i.e. the phone was turned about every axis.
	 */
	public final CalibrationResult calibrate(List<double[]> samples) throws Exception {
		CalibrationResult result = CalibrationResult.IN_PROGRESS;
		double[] sphere = samples.size() < MIN_SAMPLES ? null : fitSphere(samples);
		if (sphere != null && (sphere[3] < MIN_FIELD || sphere[3] > MAX_FIELD)) {
			result = CalibrationResult.RESTART;
		} else if (sphere != null && spansRadius(samples, sphere[3])) {
			result = CalibrationResult.SUCCESS;
		} else if (System.currentTimeMillis() - startMs > TIMEOUT_MS) {
			result = CalibrationResult.NOT_MOVED_ENOUGH;
		}
		listener.updateCalibrationStatus(result + ", samples = " + samples.size());
		if (result == CalibrationResult.SUCCESS || result == CalibrationResult.NOT_MOVED_ENOUGH) {
			listener.onCalibrationResult(result);
		}
		return result;
	}

	/**
	 * Least-squares sphere through the points: x²+y²+z² = 2ax + 2by + 2cz + d gives the centre
	 * (a, b, c) and the radius √(d + a² + b² + c²). Returns {a, b, c, radius}, or null when the
	 * points fix no sphere.
	 */
	public static double[] fitSphere(List<double[]> points) {
		double[][] normal = new double[4][5];
		for (double[] p : points) {
			double[] row = {2 * p[0], 2 * p[1], 2 * p[2], 1, p[0] * p[0] + p[1] * p[1] + p[2] * p[2]};
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 5; j++) {
					normal[i][j] += row[i] * row[j];
				}
			}
		}
		double scale = 0;
		for (int i = 0; i < 4; i++) {
			scale = Math.max(scale, normal[i][i]);
		}
		for (int col = 0; col < 4; col++) {
			int pivot = col;
			for (int r = col + 1; r < 4; r++) {
				if (Math.abs(normal[r][col]) > Math.abs(normal[pivot][col])) {
					pivot = r;
				}
			}
			double[] swap = normal[col];
			normal[col] = normal[pivot];
			normal[pivot] = swap;
			if (Math.abs(normal[col][col]) <= 1e-9 * scale) {
				return null;
			}
			for (int r = 0; r < 4; r++) {
				double factor = normal[r][col] / normal[col][col];
				for (int j = col; r != col && j < 5; j++) {
					normal[r][j] -= factor * normal[col][j];
				}
			}
		}
		double[] centre = new double[4];
		for (int i = 0; i < 4; i++) {
			centre[i] = normal[i][4] / normal[i][i];
		}
		double squared = centre[3] + centre[0] * centre[0] + centre[1] * centre[1] + centre[2] * centre[2];
		centre[3] = squared > 0 ? Math.sqrt(squared) : 0;
		return centre;
	}

	private static boolean spansRadius(List<double[]> samples, double radius) {
		for (int axis = 0; axis < 3; axis++) {
			double min = Double.MAX_VALUE;
			double max = -Double.MAX_VALUE;
			for (double[] p : samples) {
				min = Math.min(min, p[axis]);
				max = Math.max(max, p[axis]);
			}
			if (max - min < radius) {
				return false;
			}
		}
		return true;
	}
}
