/*
 * Singleton toggle for the recent-tasks dialog. The first show creates the dialog, registers it
 * with BaseService so it receives messages 102 and 103, and attaches a cancel listener. Later
 * shows refresh the dialog's lists and reshow it. Hiding cancels the dialog.
 */
package obtaza.main.view;

import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.view.View;

import obtaza.framework.page.BaseService;
import obtaza.framework.view.DelayedToggle;
import obtaza.lib.LogUtils;

public class RecentTaskView extends DelayedToggle {
	/**
	 * Filled in by RecentTaskDialog's constructor, so both managers are null until the first show.
	 */
	ActivityManager activityManager;
	PackageManager packageManager;

	private static RecentTaskView instance;
	private RecentTaskDialog dialog;

	private RecentTaskView() {
	}

	public static RecentTaskView getInstance() {
		if (instance == null) {
			instance = new RecentTaskView();
		}
		return instance;
	}

	@Override
	public View getContentView() {
		return null;
	}

	@Override
	public void onShow() {
		final String TAG = "ISBPopView";
		LogUtils.logDebug(TAG, "SBShow,mdialog==null?" + (dialog == null));
		if (dialog == null) {
			dialog = new RecentTaskDialog(this, BaseService.getInstance());
			BaseService.registerUIRefreshListener(dialog);
			dialog.setOnCancelListener(new RecentCancelListener(this));
		} else {
			dialog.refreshLists();
			dialog.show();
		}
	}

	@Override
	public void onHide() {
		dialog.cancel();
	}
}
