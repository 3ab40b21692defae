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
	 * Returns the list without touching adapter.items: this runs on the worker, and the callback
	 * hands it to setItems on the main thread.
	 */
	@Override
	public List<AppInfo> produce() {
		return PackageScanner.getInstance(adapter.context).getInstalledApps();
	}

}
