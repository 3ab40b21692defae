package obtaza.framework.download;

import android.content.DialogInterface;

import obtaza.main.logic.MainService;

class StopServiceListener implements DialogInterface.OnClickListener {

	StopServiceListener() {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Hides the notification and exits the app: the service and the process end.
		MainService.exit();
	}

}
