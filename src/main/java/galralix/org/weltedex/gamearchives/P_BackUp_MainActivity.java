/*
 * Main archive screen. It lists installed apps, loaded on a background worker and shown once the
 * list arrives, and on demand it shows a popup of stored backups for one package. Its
 * package-private fields are shared state that the loader and callback classes read and write
 * directly, so initViews must set up views and adapters before loadData, loadArchives or
 * togglePopup start any work. Each load pairs a BackgroundWork with a ResultCallback run through
 * AsyncRunner. The progress dialog opened by loadArchives or togglePopup is closed by the matching
 * callback.
 */
package galralix.org.weltedex.gamearchives;

import android.content.Context;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.weltedex.filebackup.FileBackupIds;
import org.weltedex.filebackup.FileBackupLayouts;

import galralix.org.weltedex.filebackup.adapter.BackupListAdapter;
import galralix.org.weltedex.filebackup.adapter.BackupPopupAdapter;
import galralix.org.weltedex.filebackup.dialog.LoadingDialog;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.manager.PackageScanner;
import galralix.org.weltedex.task.AsyncRunner;
import galralix.org.weltedex.archive.ArchiveUtil;

/**
 *	游戏存档的主 Activity
 * 
 *
 */
public class P_BackUp_MainActivity extends BaseActivity{

	LinearLayout loadingView,contentView;
	ListView archiveList,popupList;
	//主窗体适配器
	BackupListAdapter archiveAdapter;
	//浮出窗口适配器
	BackupPopupAdapter popupAdapter;
	LoadingDialog progressDialog;
	private TextView titleLeftButton;
	PackageScanner packageScanner;
	List<AppInfo> archiveItems;
	
	@Override
 	public void initViews() {
		// Must run first, because the views found below live in the layout inflated into the base
		// content area.
		inflateContent(FileBackupLayouts.filebackup_main);
		loadingView = (LinearLayout) findViewById(FileBackupIds.filebackup_loading);
		contentView = (LinearLayout) findViewById(FileBackupIds.filebackup_sccen);
		archiveList = (ListView) findViewById(FileBackupIds.filebackup_list);
		popupList = (ListView) findViewById(FileBackupIds.filebackup_popup_list);
		titleLeftButton = (TextView) findViewById(FileBackupIds.p_fb_title_btn_left);
		progressDialog = new LoadingDialog(this);
		//获取列表适配器
		archiveAdapter = new BackupListAdapter(this);
		//获取浮出窗口适配器
		popupAdapter = new BackupPopupAdapter(this);
		//获取扫描器
		packageScanner = PackageScanner.getInstance(this);
		// Writes a static field on ArchiveUtil, so the value is shared process-wide and set again
		// each time this screen is created; the trailing slash lets file names be appended
		// directly.
		ArchiveUtil.backupDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/obtaza/galraLix/";
	}

	@Override
	public void loadData() {
		//  用后台线程去查询，查询完毕时显示查询结果
		AsyncRunner.execute(new LocalArchiveLoader(this), new ArchiveLoadCallback(this));

	}

	@Override
	public void bindListeners() {
		//给主窗体设置滚动事件
		archiveList.setOnScrollListener(new PopupHideScrollListener(P_BackUp_MainActivity.this));
		// BaseActivity's onCreate later sets its own listener on the same button, replacing this
		// one; both finish the activity.
		titleLeftButton.setOnClickListener(new MainBackClickListener(this));
	}

	//刷新列表
	public void loadArchives(Context context, int position) {
		// ListRefreshCallback dismisses the dialog once the reload finishes, even when the reload
		// returns nothing.
		progressDialog.show();
		AsyncRunner.execute(new AllArchivesLoader(P_BackUp_MainActivity.this,context), 
				new ListRefreshCallback(P_BackUp_MainActivity.this));
	}
	
	//绑定浮出窗口数据
	public void togglePopup(String packageName) {
		// The dialog is shown in both branches. The query branch leaves it for PopupLoadCallback
		// to dismiss, and the hide branch dismisses it at once, so a hidden popup is loaded and a
		// visible one is hidden.
		progressDialog.show();
		//如果弹窗未显示，从数据库查询
		if (popupList.getVisibility() == View.GONE) {
			// The stored backups of packageName are queried.
			AsyncRunner.execute(new PopupLoader(this,packageName),
					new PopupLoadCallback(this));
			} else {
			progressDialog.dismiss();
			popupList.setVisibility(View.GONE);
		}
	}
	
	private long lastBackTime = 0;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key release goes to the default handling.
		return super.onKeyUp(keyCode, event);
	}
	
}
