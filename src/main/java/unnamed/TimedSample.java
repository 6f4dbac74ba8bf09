package unnamed;

/**
 * A one-valued sensor sample; the timestamp is in nanoseconds.
 */
public class TimedSample {
	public final float value;
	public final long timestamp;

	public TimedSample(float value, long timestamp) {
		this.value = value;
		this.timestamp = timestamp;
	}
}
