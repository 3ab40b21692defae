package obtaza.task;

public class AsyncRunner {
	/**
	 * The preparer runs first, on the calling thread. The callback is delivered on the main thread
	 * through AsyncTask.
	 */
	public static <T> void runWithPrepare(Preparer<T> preparer, Loader<T> loader, ResultCallback<T> callback) {
		new LoadWithPrepareTask(preparer, loader, callback).execute((Void[]) null);
	}

	public static <T> void runAsync(Loader<T> loader, ResultCallback<T> callback) {
		new LoadTask(loader, callback).execute((Void[]) null);
	}
}
