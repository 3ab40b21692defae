/*
 * Runs the backup of one app as background work started by BackupClickListener, writing into
 * ArchiveUtil.backupDir from the app's data directory with its label and version.
 */
package galralix.org.weltedex.filebackup.adapter;

import galralix.org.weltedex.archive.ArchiveUtil;
import galralix.org.weltedex.archive.BackupOperation;
import galralix.org.weltedex.task.BackgroundWork;

class BackupTask implements BackgroundWork {
	
	final BackupClickListener clickListener;
	private final String packageName;
	private final String dataDir;
	private final String title;
	private final String version;
	
	BackupTask(BackupClickListener clickListener, String packageName, String dataDir,
			String title, String version) {
		this.clickListener = clickListener;
		this.packageName = packageName;
		this.dataDir = dataDir;
		this.title = title;
		this.version = version;
	}

	@Override
	public Void produce() {
		BackupOperation.startBackup(clickListener.adapter.context, packageName,
				ArchiveUtil.backupDir, dataDir, title, version);
		// Nothing to report, so BackupDoneCallback receives null.
		return null;
	}

}
