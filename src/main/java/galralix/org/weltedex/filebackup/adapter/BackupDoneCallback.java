/*
 * After BackupTask finishes, reloads the main list through the adapter that BackupClickListener
 * holds; the loading dialog stays up until LoadBackupsCallback dismisses it.
 */
package galralix.org.weltedex.filebackup.adapter;

import galralix.org.weltedex.task.ResultCallback;

class BackupDoneCallback implements ResultCallback<Void> {
	
	final BackupClickListener clickListener;
	private final int position;
	
	BackupDoneCallback(BackupClickListener clickListener, int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void onResult(Void result) {
		clickListener.adapter.reloadList(position);
	}

}
