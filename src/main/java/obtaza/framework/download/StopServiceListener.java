package obtaza.framework.download;

import android.content.DialogInterface;

import obtaza.main.logic.MainService;

class StopServiceListener implements DialogInterface.OnClickListener {

	StopServiceListener() {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only reloads pages. It does not stop any service.
		MainService.exit();
	}

}
