/*
 * AsyncTask that calls work.produce on a background thread and passes the result to the callback
 * on the main thread.
 */
package galralix.org.weltedex.task;

import android.os.AsyncTask;

class BackgroundTask<T> extends AsyncTask<Void,T,T>
{
    private final BackgroundWork<T> work;
    private final ResultCallback<T> callback;

    BackgroundTask(BackgroundWork<T> work, ResultCallback<T> callback)
    {
        this.work = work;
        this.callback = callback;
    }

    /**
     * Any exception from produce is dropped and becomes null, so the callback cannot tell a
     * failure from a null result.
     */
    protected T runWork(Void[] params)
    {
        try
        {
            return this.work.produce();
        }
        catch (Exception e)
        {
        }
        return null;
    }

    @Override
    protected T doInBackground(Void... params)
    {
        return runWork(params);
    }

    protected void onPostExecute(T result) {
        this.callback.onResult(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
