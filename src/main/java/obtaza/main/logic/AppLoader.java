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
public class AppLoader extends android.support.v4.a.a_2 {

	private List<AppInfo> apps;
	final PackageManager pm;

	public AppLoader(Context context) {
		super(context);
		pm = f().getPackageManager();
	}

	/**
	 * Builds the list of installed apps.
	 */
	@Override
	public Object d() {
		return loadApps();
	}

	/**
	 * Starts a load when needed.
	 */
	@Override
	protected void j() {
		if (!g() || apps == null) {
			k();
		}
	}

	/**
	 * Queries the system for launchable applications.
	 * 
	 * @return list of AppInfo objects
	 */
	public List<AppInfo> loadApps() {
		List<ApplicationInfo> packages = SystemApis.getLaunchableApps(f());

		apps = new ArrayList<AppInfo>();
		for (ApplicationInfo pkg : packages) {
			AppInfo app = new AppInfo();
			app.icon = pkg.loadIcon(pm);
			app.label = (String) pkg.loadLabel(pm);
			app.packageName = pkg.packageName;
			LogUtils.logDebug("Fragment", "AppLoader loadInBackground,app,name="
					+ app.label);
			apps.add(app);
		}

		return apps;
	}

}
