/*
 * Handles a popup row's delete button by showing a confirmation dialog; only the confirming
 * listener starts the deletion.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.app.AlertDialog;
import android.view.View;

import org.weltedex.filebackup.FileBackupStrings;
import galralix.org.weltedex.model.AppInfo;

class DeleteClickListener implements View.OnClickListener {
	
	final BackupPopupAdapter adapter;
	private final AppInfo backupInfo;
	private final int position;

	DeleteClickListener(BackupPopupAdapter adapter, AppInfo backupInfo, int position) {
		this.adapter = adapter;
		this.backupInfo = backupInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		builder.setMessage(adapter.context
				.getString(FileBackupStrings.filebackup_delete_msg));
		// The positive button carries the delete_no text and the cancelling listener, while the
		// negative button carries delete_yes and ConfirmDeleteClickListener, so the button
		// placement follows from these two calls.
		builder.setPositiveButton(
				FileBackupStrings.filebackup_delete_no,
				new CancelClickListener(this));
		builder.setNegativeButton(
				FileBackupStrings.filebackup_delete_yes,
				new ConfirmDeleteClickListener(this, backupInfo, position));
		builder.show();
	}

}
