/*
 * Runs the service's refreshHipri on an AsyncTask background thread and stores its boolean outcome
 * in a private field. Exceptions are swallowed so the task always completes. The pre- and
 * post-execute hooks do nothing with that outcome.
 */
package unnamed;

import android.os.AsyncTask;

public final class RefreshHipriTask extends AsyncTask
{
    private boolean result;
    private PositioningService service;
    
    public RefreshHipriTask(final PositioningService service)
    {
        this.result = false;
        this.service = service;
    }
    
    private Void refreshInBackground()
    {
        try
        {
            // If refreshHipri throws, result keeps its initial false.
            this.result = PositioningService.refreshHipri(this.service);
        }
        catch (Exception ex) {}
        return null;
    }
    
    @Override
    protected final Object doInBackground(final Object... array)
    {
        return this.refreshInBackground();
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
