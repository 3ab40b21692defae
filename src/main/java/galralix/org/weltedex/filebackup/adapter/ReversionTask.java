package galralix.org.weltedex.filebackup.adapter;

import galralix.org.weltedex.archive.BackupOperation;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.BackgroundWork;

class ReversionTask implements BackgroundWork {
	
	final ReversionClickListener outer;
	private final AppInfo backupInfo;
	
	ReversionTask(ReversionClickListener outer, AppInfo backupInfo) {
		this.outer = outer;
		this.backupInfo = backupInfo;
	}

	@Override
	public Void produce() {
		BackupOperation.restoreArchive(outer.adapter.context,
				backupInfo.getPackageName(), backupInfo.getTitle(), backupInfo.getDarFilename());
		return null;
	}

}
