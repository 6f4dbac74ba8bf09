/*
 * Turns the results of position and stop requests into listener calls: each failure or timeout
 * becomes an error report, and a successful body is parsed as a LocationMessage whose Response, if
 * present, goes to the listener.
 */
package unnamed;

import com.alrirex.communication.cs;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hears the requests that carry sensor packets (and the session's stop): hands each Response to
 * the service's listener.
 */
final class PositionRequestCallback implements RequestCallback {
	private final PositioningService service;

	PositionRequestCallback(PositioningService service) {
		this.service = service;
	}

	public final void onRequestTimeout(int timeoutMs) {
		PositioningService.reportError(service, "Positioning request timed out.");
	}

	public final void onRequestFailed(int statusCode, String result, String url) {
		// The error message carries only the status code; the body and URL are dropped.
		PositioningService.reportError(service, "Positioning request failed, status code = " + statusCode);
	}

	public final void onRequestStarted(String url) {
	}

	public final void onRequestComplete(String url, int statusCode, String cookie, InputStream body, String contentType) {
		try {
			cs.LocationMessage message = cs.LocationMessage.parseFrom(body);
			// A message without a Response, such as the reply to a stop, is ignored without a
			// report.
			if (message.hasResponse()) {
				PositioningService.getListener(service).onPositionResponse(message.getResponse());
			}
		} catch (IOException e) {
			PositioningService.reportError(service, "Positioning response could not be read.");
		}
	}
}
