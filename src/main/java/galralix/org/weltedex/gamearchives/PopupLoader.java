/*
 * Background job behind togglePopup: produce asks the AppInfoDao singleton for the rows stored
 * under one package name, the kind of row BackupCallback inserts after a backup. AsyncRunner then
 * hands the list to PopupLoadCallback.
 */
package galralix.org.weltedex.gamearchives;

import java.util.List;

import galralix.org.weltedex.database.AppInfoDao;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.BackgroundWork;

/** 加载浮出窗口数据的后台任务
 *
 */
class PopupLoader implements BackgroundWork {
	final P_BackUp_MainActivity activity;
	private final String packageName;
	
	PopupLoader(P_BackUp_MainActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}
	
	public List<AppInfo> loadPopupArchives() {
		return AppInfoDao.getInstance(activity).queryByPackage(packageName);
	}

	@Override
	public Object produce() {
		return loadPopupArchives();
	}
}
