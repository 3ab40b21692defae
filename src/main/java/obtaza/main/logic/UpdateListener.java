package obtaza.main.logic;

import org.pridavio.UpdateCallback;
import org.pridavio.VersionInfo;

class UpdateListener implements UpdateCallback {

	final MainService service;

	UpdateListener(MainService service) {
		this.service = service;
	}

	@Override
	public void onUpdateChecked(boolean hasUpdate, int level,
			VersionInfo pInfo) {

	}

	@Override
	public void onCheckFinished() {
		MainService.reloadPages();
	}

}
