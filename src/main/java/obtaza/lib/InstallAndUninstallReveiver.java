/*
 * Forwards package install and removal broadcasts to one static ResultListener: installs call
 * onResult and removals call onError, each with the package name.
 */
package obtaza.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallAndUninstallReveiver extends BroadcastReceiver {
	private static ResultListener listener;

	public static void setListener(ResultListener listener) {
		InstallAndUninstallReveiver.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 安装的广播
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			// The data string has the form package:name, so dropping its first 8 characters, the
			// length of "package:", leaves the name, e.g. package:a.b gives a.b.
			String packageName = intent.getDataString().substring(8);
			System.out.println("PACKAGE_ADDED,packageName=" + packageName
					+ ",string=" + intent.getDataString());
			if (listener != null) {
				listener.onResult(packageName);
			}
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {// 卸载的广播
			String packageName = intent.getDataString().substring(8);
			System.out.println("PACKAGE_REMOVED,packageName=" + packageName
					+ ",string=" + intent.getDataString());
			if (listener != null) {
				listener.onError(packageName);
			}
		}
	}

}
