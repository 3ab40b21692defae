/*
 * Deletes one backup by removing its database record by dar filename and then the dar file itself,
 * posting a success toast only when the file existed and File.delete returned true.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;

import galralix.org.weltedex.database.AppInfoDao;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.BackgroundWork;

class DeleteBackupTask implements BackgroundWork {
	
	final ConfirmDeleteClickListener confirmListener;
	private final AppInfo backupInfo;
	
	DeleteBackupTask(ConfirmDeleteClickListener confirmListener, AppInfo backupInfo) {
		this.confirmListener = confirmListener;
		this.backupInfo = backupInfo;
	}

	@Override
	public List<AppInfo> produce() {
		// The record goes first, so it is removed even when the file is already missing or cannot
		// be deleted; in those cases no toast appears.
		AppInfoDao.getInstance(confirmListener.deleteListener.adapter.context)
				.deleteByDarFilename(backupInfo.getDarFilename());

		File darFile = new File(backupInfo.getDarFilename());
		if (darFile.exists()) {
			if (darFile.delete()) {
				// This runs on the worker, so the toast is posted to the main thread.
				Context context = confirmListener.deleteListener.adapter.context;
				new Handler(context.getMainLooper()).post(new DeleteSuccessToast(context));
			}
		}
		return null;
	}

}
