package unnamed;

/**
 * Hears what SensorCollector's recording and calibration come to.
 */
public interface RecorderCallback {
	void onCalibrationError(String message);

	void onRecordingError(String message);

	/** The length of one sensor packet. */
	long getPacketDurationMs();

	void onSessionStopped(String message);

	void onCalibrationComplete() throws Exception;
}
