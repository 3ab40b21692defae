/*
 * Background job for the first load: it reads the installed apps from the activity's scanner,
 * keeps them in archiveItems and returns the same list for ArchiveLoadCallback.
 */
package galralix.org.weltedex.gamearchives;

import java.util.List;

import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.BackgroundWork;

class LocalArchiveLoader implements BackgroundWork {
	final P_BackUp_MainActivity activity;

	LocalArchiveLoader(P_BackUp_MainActivity activity) {
		this.activity = activity;
	}

	public List<AppInfo> loadLocalArchives() {
		// packageScanner is set in initViews, which BaseActivity runs before loadData starts this
		// job.
		activity.archiveItems = activity.packageScanner.getInstalledApps();
		return activity.archiveItems;
	}

	@Override
	public Object produce() {
		return loadLocalArchives();
	}
}
