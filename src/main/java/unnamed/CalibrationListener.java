package unnamed;

/**
 * Hears a CalibrationSession's outcome and progress.
 */
public interface CalibrationListener {
	void onCalibrationResult(CalibrationResult result) throws Exception;

	void updateCalibrationStatus(String message);
}
