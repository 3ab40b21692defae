package galralix.org.weltedex.filebackup.adapter;

import galralix.org.weltedex.task.ResultCallback;

class BackupDoneCallback implements ResultCallback<Void> {
	
	final BackupClickListener outer;
	private final int position;
	
	BackupDoneCallback(BackupClickListener outer, int position) {
		this.outer = outer;
		this.position = position;
	}

	/**
	 * Reloading the list is what finally dismisses the loading dialog, in LoadBackupsCallback.
	 */
	@Override
	public void onResult(Void result) {
		outer.adapter.reloadList(position);
	}

}
