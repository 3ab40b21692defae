package galralix.org.weltedex.filebackup.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import org.weltedex.filebackup.FileBackupStrings;
import galralix.org.weltedex.database.AppInfoDao;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.BackgroundWork;

class DeleteBackupTask implements BackgroundWork {
	
	final ConfirmDeleteClickListener outer;
	private final AppInfo backupInfo;
	
	DeleteBackupTask(ConfirmDeleteClickListener outer, AppInfo backupInfo) {
		this.outer = outer;
		this.backupInfo = backupInfo;
	}

	/**
	 * The database row is removed first, then the file at getDarFilename. A missing file or a
	 * failed delete gives no message. The toast follows only a true result from File.delete.
	 */
	@Override
	public List<AppInfo> produce() {
		AppInfoDao.getInstance(outer.outer.adapter.context)
				.deleteByDarFilename(backupInfo.getDarFilename());

		// File.delete removes only a file or an empty directory.
		File dataDir = new File(backupInfo.getDarFilename());
		if (dataDir.exists()) {
			if (dataDir.delete()) {
				// This runs on the worker, so the toast is posted to the main thread.
				final Context context = outer.outer.adapter.context;
				new Handler(context.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context,
								context.getString(FileBackupStrings.filebackup_delete_success),
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
		return null;
	}

}
