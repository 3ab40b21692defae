package obtaza.task;

import android.os.AsyncTask;

class LoadWithPrepareTask<T> extends AsyncTask<Void, Object, T> {
	private final Preparer<T> preparer;
	private final Loader<T> loader;
	private final ResultCallback<T> callback;

	LoadWithPrepareTask(Preparer<T> preparer, Loader<T> loader, ResultCallback<T> callback) {
		this.preparer = preparer;
		this.loader = loader;
		this.callback = callback;
	}

	/**
	 * As in LoadTask, a failing load reaches the callback as null.
	 */
	protected T loadInBackground(Void... params) {
		T model = null;
		try {
			model = loader.load();
		} catch (Exception e) {

		}
		return model;
	}

	@Override
	protected void onPostExecute(T result) {
		callback.onResult(result);
	}

	@Override
	protected T doInBackground(Void... params) {
		return loadInBackground(params);
	}

	/**
	 * prepare runs on the thread that called execute, before loading starts. Its exceptions are
	 * ignored and loading still goes ahead.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			preparer.prepare();
		} catch (Exception e) {

		}

	}

}
