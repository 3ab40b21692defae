package obtaza.framework.page;

public interface TaskRunner {
	
	/**
	 * Replaces Task.execute. BaseService dequeues the task once this returns.
	 */
	void runTask(Task t);

}
