/*
 * Shows one row per app with icon, name, version and, when backups exist, a restore button
 * labelled with their count. The backup button runs BackupClickListener, whose task and callbacks
 * show loadingDialog, back up the app, rescan installed apps through reloadList and then dismiss
 * the dialog. The restore button opens the popup through BackupItemClickListener. Row views are
 * reused, so every getView call rebinds texts and listeners.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import galralix.org.weltedex.task.AsyncRunner;

public class BackupListAdapter extends BaseListAdapter<AppInfo> {

	/**
	 * Initialized after super(context) returns, so it gets whatever context the base class holds
	 * by then; the backup listener shows it and LoadBackupsCallback dismisses it.
	 */
	LoadingDialog loadingDialog = new LoadingDialog(context);

	public BackupListAdapter(Context context) {
		super(context);
	}

	/**
	 * Starts a fresh scan of installed apps that replaces the whole list; the position argument is
	 * not passed on.
	 */
	void reloadList(int position) {
		AsyncRunner.execute(new LoadBackupsTask(this),
				new LoadBackupsCallback(this));
	}

	/**
	 * New listeners are built on each bind, so a recycled row never keeps the package or position
	 * of the item it showed before.
	 */
	private void bindItemView(final View v, final ViewHolder holder, int position) {
		final AppInfo backupInfo = items.get(position);

		String packageName = backupInfo.getPackageName(); 
		String dataDir = backupInfo.getDataDir();
		String title = backupInfo.getLabel();
		String versionName = backupInfo.getVersion();
		holder.restoreButton.setOnClickListener(new BackupItemClickListener(this, packageName));
		holder.backupButton.setOnClickListener(new BackupClickListener(this, packageName,
				dataDir, title, versionName, position));
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;
		// Only a freshly inflated view looks up its children; recycled views get the holder back
		// from their tag.
		if (view == null) {
			view = View.inflate(context,
					FileBackupLayouts.filebackup_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) view
					.findViewById(FileBackupIds.filebackup_icon);
			holder.appNameText = (TextView) view
					.findViewById(FileBackupIds.filebackup_appname);
			holder.versionText = (TextView) view
					.findViewById(FileBackupIds.filebackup_appversion);

			holder.backupButton = view.findViewById(FileBackupIds.btn_backup);
			holder.restoreButton = view.findViewById(FileBackupIds.btn_restore);
			holder.backupText = (TextView) view.findViewById(FileBackupIds.text_backup);
			holder.restoreText = (TextView) view.findViewById(FileBackupIds.text_restore);
			
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		
		Drawable icon = items.get(position).getIcon();
		String title = items.get(position).getLabel();
		String versionName = items.get(position).getVersion();
		
		int count = 0;
		if(items.get(position) == null) {
			count = 0;
		} else {
			count = items.get(position).getBackupCount();
		}
		String time = items.get(position).getTimeText();
		
		bindItemView(view, holder, position);
		holder.icon.setImageDrawable(icon);
		holder.appNameText.setText(title);
		StringBuffer versionBuffer = new StringBuffer("版本号:").append(versionName);
		holder.versionText.setText(versionBuffer.toString());
	
		// With a count of 3 the restore label reads as the restore string followed by (3);
		// INVISIBLE rather than GONE keeps the row layout the same when there are no backups.
		if(count > 0) {
			StringBuffer restoreMsgStr = new StringBuffer(context.getString(FileBackupStrings.filebackup_restore)).append("(")
					.append(count).append(")");
			holder.restoreText.setText(restoreMsgStr.toString());
			StringBuffer backuptime = new StringBuffer(context.getString(FileBackupStrings.filebackup_backuptime)).append(time);
			
			holder.restoreButton.setVisibility(View.VISIBLE);
			holder.restoreText.setVisibility(View.VISIBLE);
		} else {
			holder.restoreButton.setVisibility(View.INVISIBLE);
			holder.restoreText.setVisibility(View.INVISIBLE);
		}
		
		return view;
	}

	
}
