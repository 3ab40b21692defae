/*
 * Wraps PackageManager lookups. One fetches an app's ApplicationInfo and returns null when the
 * package is not found, and the other lists installed applications that have a launch intent.
 */
package org.weltedex.quicklogin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppInfoHelper {

	public static ApplicationInfo getAppInfo(PackageManager packageManager,
			String packName) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = packageManager.getApplicationInfo(packName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo;
	}

	public static List<ApplicationInfo> getLaunchableApps(Context context) {
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packages = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);
		List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>(packages.size());
		for (ApplicationInfo info : packages) {
			// A non-null launch intent means the package declares a launcher entry point; packages
			// without one are dropped.
			if (pm.getLaunchIntentForPackage(info.packageName) != null) {
				apps.add(info);
			}
		}
		Log.d("apis", "getAllAppInfo, list len=" + packages.size()
				+ ", result len=" + apps.size());
		return apps;
	}
}
