package unnamed;

/**
 * A gyroscope sample (rad/s).
 */
public final class GyroSample extends VectorSample {
	public GyroSample(float x, float y, float z, long timestamp) {
		super(x, y, z, timestamp);
	}
}
