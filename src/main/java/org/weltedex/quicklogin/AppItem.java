/*
 * Represents one app in the grid and starts it. launch points a shared QuickLoginWindow at the
 * item's package name, shows it, and then starts the app. If the package is not found, the window
 * is hidden and an error toast is posted on the shared handler.
 */
package org.weltedex.quicklogin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import org.weltedex.quicklogin.ui.QuickLoginWindow;

public class AppItem {
	public static Drawable checkedIcon;

	public boolean checked;
	public String packageName;
	public String label;
	public Drawable icon;
	private static QuickLoginWindow loginWindow;
    public Context context;

	/**
	 * Needs MainService to be running, because its instance supplies the context. The checked icon
	 * is loaded once and shared by all items.
	 */
	public AppItem() {
		this.context = MainService.getInstance();
		if (AppItem.checkedIcon == null) {
			AppItem.checkedIcon = context.getResources().getDrawable(
					DrawableIds.lib_res_title_blue_p);
		}
	}

	public void launch() {
		Log.d("Item", "Item,onClick");
		try {
			if(loginWindow==null){
				loginWindow = new QuickLoginWindow();
			}
			loginWindow.setStorageKey(this.packageName);
			loginWindow.showWindow();
			
			AppLauncher.launchApp(this.context,
					this.context.getPackageManager().getApplicationInfo(
							this.packageName, 0));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			loginWindow.hideWindow();
			CommonUtils.appContext = this.context;
			CommonUtils.handler.post(CommonUtils.exceptionTask);
		}

	}
}
