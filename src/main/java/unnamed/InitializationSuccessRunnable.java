/*
 * Finishes session setup after a successful initialization response. It runs the service's
 * finishInitialization and then tells the listener the service is initialized. An exception from
 * either step is reported as a failed session initialization.
 */
package unnamed;

final class InitializationSuccessRunnable implements Runnable
{
    private InitializationRequestCallback callback;
    
    InitializationSuccessRunnable(final InitializationRequestCallback callback)
    {
        this.callback = callback;
    }
    
    @Override
    public final void run()
    {
        try
        {
            PositioningService.finishInitialization(this.callback.service);
            PositioningService.getListener(this.callback.service).onServiceInitialized();
        }
        catch (Exception ex)
        {
            PositioningService.reportError(this.callback.service, "Session initialization failed.");
        }
    }
}
