/*
 * Sends one POST per call and reports the outcome through exactly one of the callback's result
 * methods, after onRequestStarted.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Posts a protobuf body to the positioning server on the calling thread and tells the callback
 * how it went.
 */
final class HttpRequest {
	/**
	 * This limit applies separately to connecting and to reading, so a slow exchange can take up
	 * to about twice as long.
	 */
	static final int TIMEOUT_MS = 15000;

	private HttpRequest() {
	}

	static void post(String url, byte[] body, String cookie, RequestCallback callback) {
		callback.onRequestStarted(url);
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-protobuf");
			// An empty or null cookie sends no Cookie header.
			if (cookie != null && cookie.length() > 0) {
				connection.setRequestProperty("Cookie", cookie);
			}
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			int status = connection.getResponseCode();
			// Any status from 200 to 299 counts as success.
			if (status / 100 == 2) {
				String setCookie = connection.getHeaderField("Set-Cookie");
				byte[] answer = read(connection.getInputStream());
				// Only the part of Set-Cookie before the first ';' is kept, so "sid=abc; Path=/"
				// yields "sid=abc".
				callback.onRequestComplete(url, status, setCookie == null ? null : setCookie.split(";")[0],
						new ByteArrayInputStream(answer), connection.getContentType());
			} else {
				InputStream error = connection.getErrorStream();
				// With no error stream the failure body is reported as empty; otherwise it is
				// decoded as UTF-8.
				callback.onRequestFailed(status, error == null ? "" : new String(read(error), "UTF-8"), url);
			}
		} catch (SocketTimeoutException e) {
			callback.onRequestTimeout(TIMEOUT_MS);
		} catch (IOException e) {
			// Status 0 marks a transport failure, and a null exception message becomes the text
			// "null".
			callback.onRequestFailed(0, String.valueOf(e.getMessage()), url);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Reading stops once read returns 0 or -1.
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
