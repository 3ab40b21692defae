package obtaza.framework.page;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;

import org.weltedex.master.R;

import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.AppActions;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;

/**
 * APK Item
 */
public class AppPackageItem extends PageItem {
	private PackageManager packageManager;

	public AppPackageItem(PageManager owner, Context context, ViewToggle view,
			int pageId, int sortWeight, boolean enabled, String title,
			String iconUrl, String packageName, String apkUrl,
			int versionCode, String intro) {
		super(owner, context, view, pageId, sortWeight, enabled, title,
				iconUrl, packageName, apkUrl, versionCode, intro);
	}

	public AppPackageItem(PageManager owner, Context context, ViewToggle view,
			Cursor c) {
		super(owner, context, view, c);
	}

	@Override
	protected void init() {
		packageManager = context.getPackageManager();
		loadIcon();

		// iconUrl holds the cursor's icon column. When it is not blank, a remote image may
		// replace the package icon when it arrives.
		if (!SystemUtils.isBlank(iconUrl)) {
			new IconLoadTask(this, context, iconUrl);
		}

		// initial image view
		int stateCode = 3;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					packageName, 0);
			LogUtils.logDebug("Plug", "initUI," + packageName + ",mapkver="
					+ versionCode + ",apk install ver="
					+ packageInfo.versionCode);
			// A stored version above the installed one means an update is available: 12 against
			// installed 10 gives state 2.
			if (versionCode > packageInfo.versionCode) {
				stateCode = 2;
			}
			this.getIcon().setAlpha(255);// default opaque
		} catch (NameNotFoundException e) {
			stateCode = 1;
			this.setEnabled(false);
			this.getIcon().setAlpha(128);
		}

		setStatusIcon(stateCode);
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> adapter) {
		try {
			AppActions.launchApp(context,
					packageManager.getApplicationInfo(this.packageName, 0));
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		// Hidden even when the launch failed.
		view.setVisible(false);
	}

	@Override
	public int getItemType() {
		return 3;
	}

	@Override
	public void refresh() {
		// Unlike init, this re-enables the item once the package is installed.
		packageManager = context.getPackageManager();

		loadIcon();
		// initial image view
		int stateCode = 3;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					this.packageName, 0);
			LogUtils.logDebug("Plug", "checkIcon," + this.packageName
					+ ",mapkver=" + versionCode + ",apk install ver="
					+ packageInfo.versionCode);
			if (versionCode > packageInfo.versionCode) {
				stateCode = 2;
			}
			this.setEnabled(true);
			this.getIcon().setAlpha(255);// default opaque
		} catch (NameNotFoundException e) {
			this.setEnabled(false);
			this.getIcon().setAlpha(128);
			stateCode = 1;
		}
		setStatusIcon(stateCode);
	}

	protected void loadIcon() {
		try {
			// Falls back to the launcher drawable, so getIcon is never null after this.
			this.setIcon(packageManager.getApplicationIcon(packageName));
		} catch (NameNotFoundException e) {
			this.setIcon(context.getResources().getDrawable(
					R.drawable.asbg_launcher));
		}
	}

}
