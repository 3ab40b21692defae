/*
 * Shows and hides an ongoing status-bar notification as a singleton DelayedToggle. The
 * Notification is built on the first show and cached in a static field, so later shows repost the
 * same object. Tapping it starts MainService with the action notify_msize. The resource id
 * R.string.is_here also serves as the notification id, so notify and cancel target the same entry.
 * The visible flag mirrors whichever of show or hide ran last.
 */
package obtaza.main.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.view.DelayedToggle;
import obtaza.lib.LogUtils;
import obtaza.main.logic.MainService;

public class NotificationView extends DelayedToggle {
	private static NotificationView instance;
	private static Notification notification;
	private static NotificationManager notificationManager;
	private boolean visible;

	private NotificationView() {
		notificationManager = (NotificationManager) BaseService.getInstance()
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static NotificationView getInstance() {
		if (null == instance) {
			instance = new NotificationView();
		}
		return instance;
	}

	private void showNotification() {
		final Context ctx = BaseService.getInstance();
		LogUtils.logDebug("ISBPopView", "showNotification");
		if (notification == null) {
			notification = new Notification(R.drawable.asbg_launcher,
					ctx.getText(R.string.is_here), System.currentTimeMillis());
			Intent intent = new Intent(ctx, MainService.class);
			intent.setAction("notify_msize");
			// Request code 0 with flags 0 makes a repeated call with an equal intent return the
			// same PendingIntent.
			PendingIntent pendingIntent = PendingIntent.getService(ctx,
					0, intent, 0);
			notification.setLatestEventInfo(ctx,
					ctx.getText(R.string.is_here),
					ctx.getText(R.string.bar_alter), pendingIntent);
			notification.defaults = Notification.DEFAULT_LIGHTS;
			notification.flags = Notification.FLAG_ONGOING_EVENT
					| Notification.FLAG_HIGH_PRIORITY;
		}
		visible = true;
		notificationManager.notify(R.string.is_here, notification);
	}

	@Override
	public View getContentView() {
		// There is no view, since this toggle appears only as the notification.
		return null;
	}

	@Override
	public void onShow() {
		showNotification();
	}

	@Override
	public void onHide() {
		visible = false;
		notificationManager.cancel(R.string.is_here);
	}

	public boolean isVisible() {
		return visible;
	}

}
