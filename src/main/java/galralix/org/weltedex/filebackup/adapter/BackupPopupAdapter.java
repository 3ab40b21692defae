/*
 * Shows the backups of one app as popup rows with title, version and backup time, each with delete
 * and restore buttons. Delete goes through DeleteClickListener's confirm dialog to
 * DeleteBackupTask, after which DeleteBackupCallback has the activity reload archives. Restore
 * runs ReversionTask with loadingDialog shown until ReversionCallback dismisses it.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.weltedex.filebackup.FileBackupIds;
import org.weltedex.filebackup.FileBackupLayouts;
import org.weltedex.filebackup.FileBackupStrings;
import galralix.org.weltedex.adapter.BaseListAdapter;
import galralix.org.weltedex.filebackup.dialog.LoadingDialog;
import galralix.org.weltedex.model.AppInfo;

public class BackupPopupAdapter extends BaseListAdapter<AppInfo> {

	/**
	 * Created after super(context) returns, from the base class's context; the delete and restore
	 * listeners show it and their callbacks close it.
	 */
	LoadingDialog loadingDialog = new LoadingDialog(context);

	public BackupPopupAdapter(Context context) {
		super(context);
	}

	/**
	 * Called on every getView, so a reused row view never keeps listeners bound to another backup.
	 */
	private void bindListeners(final PopupViewHolder holder, final AppInfo backupInfo, final int position) {
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, backupInfo, position));
		holder.reversionButton.setOnClickListener(new ReversionClickListener(this, backupInfo));
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		PopupViewHolder holder;
		// Child views are looked up only once per inflated view and kept in its tag.
		if (view == null) {
			view = View.inflate(context,
					FileBackupLayouts.filebackup_popup_item, null);
			holder = new PopupViewHolder();
			holder.deleteButton = (ImageView) view
					.findViewById(FileBackupIds.filebackup_item_one_delete);
			holder.appNameText = (TextView) view
					.findViewById(FileBackupIds.filebackup_item_one_appname);
			holder.reversionButton = view.findViewById(FileBackupIds.btn_reversion);
			holder.versionText = (TextView) view
					.findViewById(FileBackupIds.filebackup_item_version);
			holder.timeText = (TextView) view.findViewById(FileBackupIds.filebackup_time);
			
			view.setTag(holder);
		}else{
			holder = (PopupViewHolder)view.getTag();
		}
		
		final AppInfo backupInfo = items.get(position);
		
		StringBuffer timeBuffer = new StringBuffer(context.getString(FileBackupStrings.filebackup_backuptime)).append(backupInfo.getTimeText());
		
		holder.appNameText.setText(backupInfo.getTitle());
		
		StringBuffer versionBuffer = new StringBuffer(context.getString(FileBackupStrings.filebackup_version)).append(backupInfo.getVersion());
		holder.versionText.setText(versionBuffer);
		holder.timeText.setText(timeBuffer);
		
		bindListeners(holder, backupInfo, position);
		
		return view;
	}

	
}
