package unnamed;

import java.io.InputStream;

/**
 * Hears how an HttpRequest to the positioning server goes.
 */
public interface RequestCallback {
	void onRequestTimeout(int timeoutMs);

	/** A status outside 2xx (0 when no answer came), with the server's error text. */
	void onRequestFailed(int statusCode, String result, String url);

	void onRequestStarted(String url);

	/** A 2xx answer: the cookie the server set (or null), the body and its content type. */
	void onRequestComplete(String url, int statusCode, String cookie, InputStream body, String contentType);
}
