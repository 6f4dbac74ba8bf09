package unnamed;

/**
 * An air pressure sample (hPa).
 */
public final class PressureSample extends TimedSample {
	public PressureSample(float value, long timestamp) {
		super(value, timestamp);
	}
}
