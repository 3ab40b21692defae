/*
 * Background job for the list refresh: produce returns the installed apps from the PackageScanner
 * singleton for the given context, and AsyncRunner passes that list to ListRefreshCallback. Unlike
 * LocalArchiveLoader, it does not store the list on the activity.
 */
package galralix.org.weltedex.gamearchives;

import android.content.Context;

import java.util.List;

import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.manager.PackageScanner;
import galralix.org.weltedex.task.BackgroundWork;

class AllArchivesLoader implements BackgroundWork {
	final P_BackUp_MainActivity activity;
	private final Context context;
	
	AllArchivesLoader(P_BackUp_MainActivity activity,Context context) {
		this.activity = activity;
		this.context=context;
	}
	
	public List<AppInfo> loadAllArchives() {
		return PackageScanner.getInstance(context).getInstalledApps();
	}

	@Override
	public Object produce() {
		return loadAllArchives();
	}
}
