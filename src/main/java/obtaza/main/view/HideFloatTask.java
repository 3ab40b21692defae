/*
 * Runs when the auto-hide delay ends: hides the float and the notification view, then removes any
 * further pending posts of this task.
 */
package obtaza.main.view;

import obtaza.framework.page.BaseService;

class HideFloatTask implements Runnable
{
	final FloatView owner;

	HideFloatTask(FloatView floatView)
	{
		this.owner = floatView;
	}

	@Override
	public void run()
	{
		owner.onHide();
		NotificationView.getInstance().onHide();
		BaseService.getHandler().removeCallbacks(owner.hideTask);
	}
}
