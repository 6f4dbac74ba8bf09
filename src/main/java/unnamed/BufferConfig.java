package unnamed;

public final class BufferConfig {
	/** The session's sampling rate in Hz, as the service set it at initialization. */
	public static int rate = Config.RATE_HZ;

	private BufferConfig() {
	}
}
