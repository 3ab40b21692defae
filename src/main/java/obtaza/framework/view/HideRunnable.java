/*
 * Posted by DelayedToggle.setVisible(false); calls its owner's onHide when run.
 */
package obtaza.framework.view;

/**
 * 隐藏任务
 */
class HideRunnable implements Runnable {

	final DelayedToggle owner;

	HideRunnable(DelayedToggle owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.onHide();
	}
}
