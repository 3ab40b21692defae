package galralix.org.weltedex.filebackup.adapter;

import android.content.Context;
import android.widget.Toast;

import org.weltedex.filebackup.FileBackupStrings;

/**
 * Posted by DeleteBackupTask from its worker once the backup file is deleted.
 */
class DeleteSuccessToast implements Runnable {
	private final Context context;

	DeleteSuccessToast(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		Toast.makeText(context, context.getString(FileBackupStrings.filebackup_delete_success),
				Toast.LENGTH_SHORT).show();
	}
}
