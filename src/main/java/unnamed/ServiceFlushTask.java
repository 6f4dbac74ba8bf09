/*
 * Runs the service's flush on an AsyncTask background thread while holding the service's lock
 * object. This keeps it from interleaving with other code that synchronizes on the same lock, such
 * as the shutdown task. Exceptions are swallowed, and the pre- and post-execute hooks do nothing.
 */
package unnamed;

import android.os.AsyncTask;

public final class ServiceFlushTask extends AsyncTask
{
    private PositioningService service;
    
    public ServiceFlushTask(final PositioningService service)
    {
        this.service = service;
    }
    
    private Void flushInBackground()
    {
        try
        {
            synchronized (PositioningService.getLock(this.service))
            {
                this.service.flush();
            }
        }
        catch (Exception ex) {}
        return null;
    }
    
    @Override
    protected final Object doInBackground(final Object... array)
    {
        return this.flushInBackground();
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
