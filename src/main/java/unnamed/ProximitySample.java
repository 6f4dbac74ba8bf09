package unnamed;

/**
 * A proximity sample (cm).
 */
public final class ProximitySample extends TimedSample {
	public ProximitySample(float value, long timestamp) {
		super(value, timestamp);
	}
}
