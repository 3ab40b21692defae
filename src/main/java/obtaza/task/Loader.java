package obtaza.task;

/**
 * Runs on a background thread. A thrown exception turns into a null result.
 */
public interface Loader<T> {
	T load();
}
