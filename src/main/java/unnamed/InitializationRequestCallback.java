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
    
    public final void onRequestTimeout(final int n)
    {
        new StringBuilder("initializeServerSession Initialization: onRequestTimeout 0");
        PositioningService.reportError(this.service, "Start positioning failed, network request timed out.");
    }
    
    public final void onRequestFailed(final int statusCode, final String s, final String s2)
    {
        new StringBuilder("initializeServerSession Initialization: onRequestFailed ").append(statusCode).append(", result = ").append(s);
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
        {
            PositioningService.reportError(this.service, "Start positioning failed: Connection refused.");
        }
        else
        {
            PositioningService.reportError(this.service, "Start positioning failed, status code = " + statusCode);
        }
    }
    
    public final void onRequestStarted(final String s)
    {
        new StringBuilder("initializeServerSession Initialization onRequestStarted : url = ").append(s);
        PositioningService.setSessionId(this.service, "");
        PositioningService.getListener(this.service).onServiceInitializing();
    }
    
    public final void onRequestComplete(final String s, final int statusCode, final String s2, final InputStream inputStream, final String s3)
    {
        new StringBuilder("initializeServerSession Initialization onRequestComplete: url = ").append(s).append(", cookie i.e. result = ").append(s2);
        if (!PositioningService.isStopped(this.service) && PositioningService.isStarted(this.service))
        {
            try
            {
                final cs.InitializationResponse initResponse = cs.LocationMessage.parseFrom(inputStream).getInitResponse();
                final String sessionId = initResponse.getSessionId();
                new StringBuilder("initializeServerSession Initialization onRequestComplete, pos init, sessionId = ").append(sessionId);
                initResponse.getFeedback();
                PositioningService.setRate(this.service, 12);
                BufferConfig.rate = PositioningService.getRate(this.service);
                this.service.collector.setSamplingFrequency(PositioningService.getRate(this.service));
                PositioningService.setSessionId(this.service, sessionId);
                PositioningService.setCookie(this.service, s2);
                PositioningService.getHandler(this.service).post(new InitializationSuccessRunnable(this));
            }
            catch (IOException ex)
            {
                PositioningService.reportError(this.service, "Session initialization failed.");
            }
        }
    }
}
