/*
 * Applies a fresh scan of installed apps to the main list and closes the loading dialog that
 * BackupClickListener opened.
 */
package galralix.org.weltedex.filebackup.adapter;

import java.util.List;

import galralix.org.weltedex.archive.CollectionUtils;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.ResultCallback;

class LoadBackupsCallback implements ResultCallback<List<AppInfo>> {
	
	final BackupListAdapter adapter;
	
	LoadBackupsCallback(BackupListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResult(List<AppInfo> result) {
		// An empty result keeps the old rows; the dialog is dismissed either way.
		if (!CollectionUtils.isEmpty(result)) {
			adapter.setItems(result);
		}
		adapter.loadingDialog.dismiss();
	}

}
