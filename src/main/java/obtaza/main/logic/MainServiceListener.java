package obtaza.main.logic;

import obtaza.framework.page.BaseService;
import obtaza.lib.ResultListener;

class MainServiceListener implements ResultListener {

	final MainService service;

	MainServiceListener(MainService service) {
		this.service = service;
	}

	@Override
	public void onResult(String message) {
		BaseService.getHandler().sendEmptyMessage(101);
	}

	@Override
	public void onError(String message) {
		BaseService.getHandler().sendEmptyMessage(101);
	}

}
