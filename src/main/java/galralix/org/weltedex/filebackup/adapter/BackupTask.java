package galralix.org.weltedex.filebackup.adapter;

import galralix.org.weltedex.archive.ArchiveUtil;
import galralix.org.weltedex.archive.BackupOperation;
import galralix.org.weltedex.task.BackgroundWork;

/**
 * Runs on AsyncRunner's worker. The arguments go to BackupOperation.startBackup in the order
 * received, with ArchiveUtil.backupDir added as the third.
 */
class RestoreTask implements BackgroundWork {
	
	final RestoreClickListener outer;
	private final String filePath;
	private final String versionName;
	private final String backupTime;
	private final String backupDir;
	
	RestoreTask(RestoreClickListener outer, String filePath, String packageName,
			String backupTime, String backupDir) {
		this.outer = outer;
		this.filePath = filePath;
		this.versionName = packageName;
		this.backupTime = backupTime;
		this.backupDir = backupDir;
	}

	@Override
	public Void produce() {
		BackupOperation.startBackup(outer.adapter.context, filePath,
				ArchiveUtil.backupDir, versionName, backupTime, backupDir);
		return null;
	}

}
