package unnamed;

public final class Config {
	/** The default sampling rate, and so the samples of one sensor in a one-second packet. */
	public static final int RATE_HZ = 50;

	private Config() {
	}
}
