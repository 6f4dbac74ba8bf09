/*
 * Shuts the service down on an AsyncTask background thread. Under the service's lock object it
 * calls stop and then releases resources, so a flush holding the same lock cannot run in between.
 * Exceptions are swallowed.
 */
package unnamed;

import android.os.AsyncTask;

public final class ServiceShutdownTask extends AsyncTask
{
    private PositioningService service;
    
    public ServiceShutdownTask(final PositioningService service)
    {
        this.service = service;
    }
    
    private Void shutdownInBackground()
    {
        try
        {
            synchronized (PositioningService.getLock(this.service))
            {
                // Both calls share one try, so if stop throws, releaseResources is skipped.
                this.service.stop();
                PositioningService.releaseResources(this.service);
            }
        }
        catch (Exception ex) {}
        return null;
    }
    
    @Override
    protected final Object doInBackground(final Object... array)
    {
        return this.shutdownInBackground();
    }
    
    @Override
    protected final void onPostExecute(final Object o)
    {
    }
    
    @Override
    protected final void onPreExecute()
    {
    }
}
