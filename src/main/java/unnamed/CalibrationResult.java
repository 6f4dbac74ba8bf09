package unnamed;

public enum CalibrationResult {
	IN_PROGRESS,
	SUCCESS,
	NOT_MOVED_ENOUGH,
	/** The samples fit no plausible field: they are dropped and collected again. */
	RESTART
}
