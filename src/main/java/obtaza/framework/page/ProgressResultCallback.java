package obtaza.framework.page;

public interface ProgressResultCallback<D> extends ResultCallback<D> {

	/**
	 * Called with progress values.
	 *
	 */
	public void onProgress(Integer... values);
	@Override
	public void onResult(D obj);

}
