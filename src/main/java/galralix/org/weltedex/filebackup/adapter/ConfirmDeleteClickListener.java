/*
 * Handles the confirming choice in the delete dialog: shows the popup adapter's loading dialog,
 * then runs DeleteBackupTask for the chosen backup.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.content.DialogInterface;

import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.AsyncRunner;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
	
	final DeleteClickListener deleteListener;
	private final AppInfo backupInfo;
	private final int position;
	
	ConfirmDeleteClickListener(DeleteClickListener deleteListener, AppInfo backupInfo, int position) {
		this.deleteListener = deleteListener;
		this.backupInfo = backupInfo;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shown before the work starts; DeleteBackupCallback cancels it and passes position on to
		// the activity's reload.
		deleteListener.adapter.loadingDialog.show();
		AsyncRunner.execute(new DeleteBackupTask(this, backupInfo),
						new DeleteBackupCallback(this, position));
	}
	
}
