/*
 * Posted by DelayedToggle.setVisible(true); calls its owner's onShow when run.
 */
package obtaza.framework.view;

/**
 * 显示任务
 */
class ShowRunnable implements Runnable {

	final DelayedToggle owner;

	ShowRunnable(DelayedToggle owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.onShow();
	}
}
