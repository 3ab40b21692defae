/*
 * Restores one backup as background work, handing BackupOperation.restoreArchive the app's package
 * name, title and the dar file path stored on the backup record.
 */
package galralix.org.weltedex.filebackup.adapter;

import galralix.org.weltedex.archive.BackupOperation;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.BackgroundWork;

class ReversionTask implements BackgroundWork {
	
	final ReversionClickListener clickListener;
	private final AppInfo backupInfo;
	
	ReversionTask(ReversionClickListener clickListener, AppInfo backupInfo) {
		this.clickListener = clickListener;
		this.backupInfo = backupInfo;
	}

	@Override
	public Void produce() {
		BackupOperation.restoreArchive(clickListener.adapter.context,
				backupInfo.getPackageName(), backupInfo.getTitle(), backupInfo.getDarFilename());
		// Void result, so ReversionCallback receives null.
		return null;
	}

}
