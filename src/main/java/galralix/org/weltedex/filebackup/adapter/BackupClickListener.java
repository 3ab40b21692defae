package galralix.org.weltedex.filebackup.adapter;

import android.view.View;

import galralix.org.weltedex.task.AsyncRunner;

class BackupClickListener implements View.OnClickListener {

	final BackupListAdapter adapter;
	private final String packageName;
	private final String dataDir;
	private final String title;
	private final String version;
	private final int position;
	
	/**
	 * Holds one row's package, data directory, label and version, which BackupTask passes on to
	 * BackupOperation.startBackup.
	 */
	BackupClickListener(BackupListAdapter adapter, String packageName, String dataDir,
			String title, String version, int position) {
		this.adapter = adapter;
		this.packageName = packageName;
		this.dataDir = dataDir;
		this.title = title;
		this.version = version;
		this.position = position;
	}

	/**
	 * The loading dialog goes up first. It is dismissed later by LoadBackupsCallback, after
	 * BackupDoneCallback reloads the list.
	 */
	@Override
	public void onClick(View v) {
		adapter.loadingDialog.show();
		AsyncRunner.execute(new BackupTask(this, packageName, dataDir, title, version),
						new BackupDoneCallback(this, position));
	}

}
