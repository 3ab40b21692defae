/*
 * setVisible posts a show or hide task, created once per instance and reused, to BaseService's
 * handler, so the subclass's onShow or onHide runs later on that handler rather than inside the
 * caller.
 */
package obtaza.framework.view;

import obtaza.framework.page.BaseService;

/**
 * 按显示/隐藏状态处理的视图
 */
public abstract class DelayedToggle implements ViewToggle {

	private Runnable showTask = new ShowRunnable(this), hideTask = new HideRunnable(
					this);

	@Override
	public final void setVisible(boolean visible) {
		BaseService.getHandler().post(visible ? showTask : hideTask);
	}

	protected abstract void onShow();

	protected abstract void onHide();
}
