/*
 * Handles the outcome of a calibration request for a PositioningService. A timeout or failed
 * request goes to the service's calibration-failure handler. Completion only tells the service's
 * listener that calibration finished.
 */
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
        PositioningService.handleCalibrationFailure(this.service);
    }
    
    public final void onRequestFailed(final int statusCode, final String result, final String url)
    {
        PositioningService.handleCalibrationFailure(this.service);
    }
    
    public final void onRequestStarted(final String url)
    {
    }
    
    public final void onRequestComplete(final String url, final int statusCode, final String cookie, final InputStream body, final String contentType)
    {
        // The status, cookie and body are not read here, so any completed request counts as
        // finished.
        PositioningService.getListener(this.service).onCalibrationFinished();
    }
}
