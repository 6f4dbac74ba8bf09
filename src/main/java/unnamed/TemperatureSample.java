package unnamed;

/**
 * An ambient temperature sample (°C).
 */
public final class TemperatureSample extends TimedSample {
	public TemperatureSample(float value, long timestamp) {
		super(value, timestamp);
	}
}
