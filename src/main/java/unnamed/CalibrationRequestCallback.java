package unnamed;

import java.io.InputStream;

final class CalibrationRequestCallback implements RequestCallback
{
    private PositioningService service;
    
    CalibrationRequestCallback(final PositioningService service)
    {
        this.service = service;
    }
    
    public final void onRequestTimeout(final int timeoutMs)
    {
        new StringBuilder("postCalibrationSet: onRequestTimeout 0");
        PositioningService.handleCalibrationFailure(this.service);
    }
    
    public final void onRequestFailed(final int statusCode, final String result, final String url)
    {
        new StringBuilder("postCalibrationSet: onRequestFailed ").append(statusCode).append(", result = ").append(result).append(", statusCode = ").append(statusCode);
        PositioningService.handleCalibrationFailure(this.service);
    }
    
    public final void onRequestStarted(final String url)
    {
        new StringBuilder("postCalibrationSet onRequestStarted : url = ").append(url);
    }
    
    public final void onRequestComplete(final String url, final int statusCode, final String cookie, final InputStream body, final String contentType)
    {
        new StringBuilder("postCalibrationSet onRequestComplete: url = ").append(url).append(", result = ").append(cookie).append(", statusCode = ").append(statusCode);
        PositioningService.getListener(this.service).onCalibrationFinished();
    }
}
