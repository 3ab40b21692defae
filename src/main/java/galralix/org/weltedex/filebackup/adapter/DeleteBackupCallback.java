/*
 * Finishes a delete on the popup side by closing the loading dialog and asking the hosting
 * activity to reload archives for the row position.
 */
package galralix.org.weltedex.filebackup.adapter;

import java.util.List;

import galralix.org.weltedex.gamearchives.P_BackUp_MainActivity;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.ResultCallback;

class DeleteBackupCallback implements ResultCallback<List<AppInfo>> {
	
	final ConfirmDeleteClickListener confirmListener;
	private final int position;
	
	DeleteBackupCallback(ConfirmDeleteClickListener confirmListener, int position) {
		this.confirmListener = confirmListener;
		this.position = position;
	}

	@Override
	public void onResult(List<AppInfo> result) {
		// The result is not read; the adapter's context must be a P_BackUp_MainActivity, or the
		// cast below throws ClassCastException.
		confirmListener.deleteListener.adapter.loadingDialog.cancel();
		((P_BackUp_MainActivity)confirmListener.deleteListener.adapter.context).loadArchives(confirmListener.deleteListener.adapter.context, position);
	}

}
