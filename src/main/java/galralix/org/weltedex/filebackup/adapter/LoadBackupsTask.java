package galralix.org.weltedex.filebackup.adapter;

import java.util.List;

import galralix.org.weltedex.manager.PackageScanner;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.BackgroundWork;

class LoadBackupsTask implements BackgroundWork {

	final BackupListAdapter adapter;

	LoadBackupsTask(BackupListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Assigns adapter.items directly and also returns the list, so the callback can hand it to
	 * setItems.
	 */
	@Override
	public List<AppInfo> produce() {
		adapter.items = PackageScanner.getInstance(adapter.context).getInstalledApps();
		return adapter.items;
	}

}
