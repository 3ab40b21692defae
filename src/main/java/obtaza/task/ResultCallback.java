package obtaza.task;

/**
 * Receives the load result on the main thread, or null if load failed.
 */
public interface ResultCallback<T> {
	void onResult(T model);
}
