package unnamed;

import java.io.InputStream;

final class CalibrationRequestCallback implements RequestCallback
{
    private PositioningService service;
    
    CalibrationRequestCallback(final PositioningService service)
    {
        this.service = service;
    }
    
    public final void onRequestTimeout(final int n)
    {
        new StringBuilder("postCalibrationSet: onRequestTimeout 0");
        PositioningService.handleCalibrationFailure(this.service);
    }
    
    public final void onRequestFailed(final int statusCode, final String s, final String s2)
    {
        new StringBuilder("postCalibrationSet: onRequestFailed ").append(statusCode).append(", result = ").append(s).append(", statusCode = ").append(statusCode);
        PositioningService.handleCalibrationFailure(this.service);
    }
    
    public final void onRequestStarted(final String s)
    {
        new StringBuilder("postCalibrationSet onRequestStarted : url = ").append(s);
    }
    
    public final void onRequestComplete(final String s, final int statusCode, final String s2, final InputStream inputStream, final String s3)
    {
        new StringBuilder("postCalibrationSet onRequestComplete: url = ").append(s).append(", result = ").append(s2).append(", statusCode = ").append(statusCode);
        PositioningService.getListener(this.service).onCalibrationFinished();
    }
}
