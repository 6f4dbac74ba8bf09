package unnamed;

import com.alrirex.communication.cs;

/**
 * Hears PositioningService: the session's start, the server's answers and the errors.
 */
public interface PositioningListener {
	void onServiceInitializing();

	/** The session is open and the sensors record. */
	void onServiceInitialized();

	/** The server's answer to one sent packet. */
	void onPositionResponse(cs.Response response);

	void onCalibrationFinished();

	void onServiceError(String message);
}
