package obtaza.main.logic;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import obtaza.lib.LogUtils;
import obtaza.lib.SystemApis;

/**
 * A custom Loader that loads the installed applications.
 */
public class AppLoader extends android.support.v4.content.AsyncTaskLoader<List<AppInfo>> {

	private List<AppInfo> apps;
	final PackageManager pm;

	public AppLoader(Context context) {
		super(context);
		pm = getContext().getPackageManager();
	}

	/**
	 * Builds the list of installed apps.
	 */
	@Override
	public List<AppInfo> loadInBackground() {
		return loadApps();
	}

	/**
	 * Starts a load when needed.
	 */
	@Override
	protected void onStartLoading() {
		if (takeContentChanged() || apps == null) {
			forceLoad();
		}
	}

	/**
	 * Queries the system for launchable applications.
	 * 
	 * @return list of AppInfo objects
	 */
	public List<AppInfo> loadApps() {
		List<ApplicationInfo> packages = SystemApis.getLaunchableApps(getContext());

		apps = new ArrayList<AppInfo>();
		for (ApplicationInfo pkg : packages) {
			AppInfo app = new AppInfo();
			app.icon = pkg.loadIcon(pm);
			app.label = pkg.loadLabel(pm).toString();
			app.packageName = pkg.packageName;
			LogUtils.logDebug("Fragment", "AppLoader loadInBackground,app,name="
					+ app.label);
			apps.add(app);
		}

		return apps;
	}

}
