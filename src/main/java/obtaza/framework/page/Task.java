package obtaza.framework.page;

public class Task {
	private TaskRunner runner;

	private int taskId = Task.class.hashCode();
	private Object tag = null;

	public TaskRunner getRunner() {
		return runner;
	}

	public void onFinish(BaseService context) {
	}

	public int getId() {
		return taskId;
	}

	protected void onRun(BaseService context) {
	}

	/**
	 * onRun comes before onFinish. cancel calls only onFinish, so onFinish is reached whether the
	 * task runs or is cancelled.
	 */
	public final synchronized void execute(BaseService context) {
		onRun(context);
		onFinish(context);
	}

	public final synchronized void cancel(BaseService context) {
		onFinish(context);
	}
}
