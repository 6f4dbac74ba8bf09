package unnamed;

/**
 * An ambient light sample (lx).
 */
public final class LightSample extends TimedSample {
	public LightSample(float value, long timestamp) {
		super(value, timestamp);
	}
}
