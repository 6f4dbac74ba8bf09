package unnamed;

/**
 * A magnetometer sample (µT) with the sensor's accuracy (0 to 3).
 */
public final class MagneticSample extends VectorSample {
	public final int accuracy;

	public MagneticSample(float x, float y, float z, long timestamp, int accuracy) {
		super(x, y, z, timestamp);
		this.accuracy = accuracy;
	}
}
