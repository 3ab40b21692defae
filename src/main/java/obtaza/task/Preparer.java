package obtaza.task;

/**
 * Called once before Loader.load, on the thread that starts the task.
 */
public interface Preparer<T> {
	void prepare();
}
