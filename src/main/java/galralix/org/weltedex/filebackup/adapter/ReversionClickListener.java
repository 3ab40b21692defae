/*
 * Handles a popup row's restore button: shows the loading dialog, then runs ReversionTask for that
 * backup, and ReversionCallback dismisses the dialog when it ends.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.view.View;

import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.AsyncRunner;

class ReversionClickListener implements View.OnClickListener {
	
	final BackupPopupAdapter adapter;
	private final AppInfo backupInfo;
	
	ReversionClickListener(BackupPopupAdapter adapter, AppInfo backupInfo) {
		this.adapter = adapter;
		this.backupInfo = backupInfo;
	}

	@Override
	public void onClick(View v) {
		adapter.loadingDialog.show();
		AsyncRunner.execute(new ReversionTask(this, backupInfo), new ReversionCallback(this));
	}

}
