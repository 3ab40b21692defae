package obtaza.task;

import android.os.AsyncTask;

class LoadTask<T> extends AsyncTask<Void, Object, T> {
	private final Loader<T> loader;
	private final ResultCallback<T> callback;

	LoadTask(Loader<T> loader, ResultCallback<T> callback) {
		this.loader = loader;
		this.callback = callback;
	}

	/**
	 * Any exception from load is swallowed, so the callback gets null and cannot tell a failure
	 * from a null result.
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

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
