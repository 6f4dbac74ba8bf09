package unnamed;

/**
 * A three-axis sensor sample; the timestamp is in nanoseconds.
 */
public class VectorSample {
	public final float x;
	public final float y;
	public final float z;
	public final long timestamp;

	public VectorSample(float x, float y, float z, long timestamp) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.timestamp = timestamp;
	}
}
