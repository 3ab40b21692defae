/*
 * Handles a main-list row's restore button by asking the hosting activity to toggle the backup
 * popup for that row's package. The adapter's context must be a P_BackUp_MainActivity, or the cast
 * throws ClassCastException.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.view.View;

import galralix.org.weltedex.gamearchives.P_BackUp_MainActivity;

class BackupItemClickListener implements View.OnClickListener {
	
	final BackupListAdapter adapter;
	private final String packageName;
	
	BackupItemClickListener(BackupListAdapter adapter, String packageName) {
		this.adapter = adapter;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {
		((P_BackUp_MainActivity)adapter.context).togglePopup(packageName);
	}

}
