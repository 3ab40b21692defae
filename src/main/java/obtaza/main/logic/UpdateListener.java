package obtaza.main.logic;

import org.pridavio.UpdateCallback;
import org.pridavio.VersionInfo;

import obtaza.framework.download.UpdateTask;

class UpdateListener implements UpdateCallback {

	final MainService service;

	UpdateListener(MainService service) {
		this.service = service;
	}

	@Override
	public void onUpdateChecked(boolean hasUpdate, int level,
			VersionInfo pInfo) {
		if (level == 1) {
			UpdateTask.showUpdateDialog(service, hasUpdate, pInfo.url, pInfo.updateInfo);
		}
	}

	@Override
	public void onCheckFinished() {
		MainService.exit();
	}

}
