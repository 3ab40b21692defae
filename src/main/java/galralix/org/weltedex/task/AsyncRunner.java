/*
 * Runs work on a new BackgroundTask and passes its result to the callback.
 */
package galralix.org.weltedex.task;

public class AsyncRunner
{
    public static <T> void execute(BackgroundWork<T> work, ResultCallback<T> resultCallback)
    {
        BackgroundTask task = new BackgroundTask(work, resultCallback);
        task.execute((Void[]) null);
    }
}
