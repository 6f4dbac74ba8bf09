/*
 * Drives the request that opens a positioning session. When the request starts, it clears the
 * service's session id and tells the listener that initialization has begun. On completion it
 * parses a protobuf LocationMessage and stores the session id, cookie and a fixed sampling rate on
 * the service. It then posts InitializationSuccessRunnable to the service's handler to finish
 * setup. Timeouts, failed statuses and parse errors each go to the service's reportError with
 * their own message.
 */
package unnamed;

import com.alrirex.communication.cs;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class InitializationRequestCallback implements RequestCallback
{
    final PositioningService service;
    
    InitializationRequestCallback(final PositioningService service)
    {
        this.service = service;
    }
    
    public final void onRequestTimeout(final int timeoutMs)
    {
        PositioningService.reportError(this.service, "Start positioning failed, network request timed out.");
    }
    
    public final void onRequestFailed(final int statusCode, final String result, final String url)
    {
        // HTTP 401 gets its own message; any other failing status is reported with its number, so
        // 500 gives "status code = 500".
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
        {
            PositioningService.reportError(this.service, "Start positioning failed: Connection refused.");
        }
        else
        {
            PositioningService.reportError(this.service, "Start positioning failed, status code = " + statusCode);
        }
    }
    
    public final void onRequestStarted(final String url)
    {
        PositioningService.setSessionId(this.service, "");
        PositioningService.getListener(this.service).onServiceInitializing();
    }
    
    public final void onRequestComplete(final String url, final int statusCode, final String cookie, final InputStream body, final String contentType)
    {
        // A response that arrives after the service stopped, or before it counts as started, is
        // dropped without changing any state.
        if (!PositioningService.isStopped(this.service) && PositioningService.isStarted(this.service))
        {
            try
            {
                final cs.InitializationResponse initResponse = cs.LocationMessage.parseFrom(body).getInitResponse();
                final String sessionId = initResponse.getSessionId();
                initResponse.getFeedback();
                // The rate is fixed at 12 and then copied into the shared static BufferConfig.rate
                // and the collector's sampling frequency, so all three agree.
                PositioningService.setRate(this.service, 12);
                BufferConfig.rate = PositioningService.getRate(this.service);
                this.service.collector.setSamplingFrequency(PositioningService.getRate(this.service));
                PositioningService.setSessionId(this.service, sessionId);
                PositioningService.setCookie(this.service, cookie);
                // The rest of setup runs through the handler rather than on the thread that
                // delivered this callback.
                PositioningService.getHandler(this.service).post(new InitializationSuccessRunnable(this));
            }
            catch (IOException ex)
            {
                PositioningService.reportError(this.service, "Session initialization failed.");
            }
        }
    }
}
