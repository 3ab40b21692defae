package galralix.org.weltedex.filebackup.adapter;

import android.view.View;

import galralix.org.weltedex.task.AsyncRunner;

class RestoreClickListener implements View.OnClickListener {

	final BackupListAdapter adapter;
	private final String filePath;
	private final String versionName;
	private final String backupTime;
	private final String backupDir;
	private final int position;
	
	/**
	 * Parameter names do not match the fields they fill. The third argument, named packageName, is
	 * stored as versionName.
	 */
	RestoreClickListener(BackupListAdapter adapter, String filePath, String packageName,
			String backupTime, String backupDir, int position) {
		this.adapter = adapter;
		this.filePath = filePath;
		this.versionName = packageName;
		this.backupTime = backupTime;
		this.backupDir = backupDir;
		this.position = position;
	}

	/**
	 * The loading dialog goes up first. It is dismissed later by LoadBackupsCallback, after
	 * RestoreCallback reloads the list.
	 */
	@Override
	public void onClick(View v) {
		adapter.loadingDialog.show();
		AsyncRunner.execute(new RestoreTask(this, filePath, versionName, backupTime, backupDir),
						new RestoreCallback(this, position));
	}

}
