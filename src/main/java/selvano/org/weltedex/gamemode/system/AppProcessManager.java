/*
 * Lists running user-app processes with their label, icon, pid and private dirty memory, and kills
 * a package's background processes. It works through the ActivityManager and PackageManager that
 * getInstance stores in static fields on the first call. getRunningApps treats each process name
 * as a package name and uses isUserApp plus an org.weltedex name filter to decide what to return.
 */
package selvano.org.weltedex.gamemode.system;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.os.Debug.MemoryInfo;

import java.util.ArrayList;
import java.util.List;

import selvano.org.weltedex.gamemode.model.AppCategory;

public class AppProcessManager {

	private static Context context;
	private static PackageManager packageManager;
	private static ActivityManager activityManager;
	private AppProcessManager() {
	}

	private static AppProcessManager instance;
	/**
	 * The first call fixes the context and both managers; later callers get the same instance.
	 */
	public static AppProcessManager getInstance(Context context) {
		if (instance == null) {
			AppProcessManager.context = context;
			instance = new AppProcessManager();
			packageManager = context.getPackageManager();
			activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
		}

		return instance;
	}

	/**
	 * Returns running user apps, minus package names containing "org.weltedex"; count holds the
	 * pid, key the process name, order the total private dirty memory in kB.
	 */
	public List<AppCategory> getRunningApps() {
		List<RunningAppProcessInfo> infos = activityManager
				.getRunningAppProcesses();

		List<AppCategory> list = new ArrayList<AppCategory>();

		for (RunningAppProcessInfo info : infos) {

			try {

				AppCategory item = new AppCategory();
				
				item.setCount(info.pid);

				// Process names are looked up as package names; a name that isn't one, such as a
				// separate process named pkg:remote, throws NameNotFoundException, and that
				// process is skipped.
				String packageName = info.processName;

				PackageInfo packagesInfo = packageManager.getPackageInfo(
						packageName, 0);
				ApplicationInfo applicationInfo = packagesInfo.applicationInfo;

				Drawable drawable = applicationInfo
						.loadIcon(packageManager);
				String label = applicationInfo.loadLabel(packageManager)
						.toString();
				item.setLabel(label);

				// Only one pid is passed, so the result holds one entry.
				MemoryInfo[] memoryInfo = activityManager
						.getProcessMemoryInfo(new int[] { info.pid });

				int totalPrivateDirty = memoryInfo[0]
						.getTotalPrivateDirty() ;

				item.setLabel(label);
				item.setKey(info.processName);
				item.setIcon(drawable);
				item.setOrder(totalPrivateDirty);

				// The item is fully built before this check and is dropped here for system apps
				// and org.weltedex packages.
				if (isUserApp(applicationInfo) && !packageName.contains("org.weltedex")) {
					list.add(item);
				}

			} catch (NameNotFoundException e) {

			}

		}

		return list;

	}

	/**
	 * Kills the background processes of the given package.
	 */
	public void killBackgroundProcess(String processName) {
		// Needs the KILL_BACKGROUND_PROCESSES permission.
		activityManager.killBackgroundProcesses(processName);
	}
	
	/**
	 * Same rule as AppInfoRepository.isUserApp: non-system apps or updated system apps.
	 */
	public boolean isUserApp(ApplicationInfo applicationInfo) {
		boolean isUserApp = false;
		if (((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
				|| ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)) {
			isUserApp = true;
		}

		return isUserApp;
	}
}
