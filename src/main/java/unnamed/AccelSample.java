package unnamed;

/**
 * An accelerometer sample (m/s²).
 */
public final class AccelSample extends VectorSample {
	public AccelSample(float x, float y, float z, long timestamp) {
		super(x, y, z, timestamp);
	}
}
