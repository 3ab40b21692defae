package obtaza.main.view;

import android.content.DialogInterface;

import obtaza.main.logic.MainService;

/**
 * On confirm, exits the app through MainService. The button index is ignored.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ExitClickListener owner;

	ExitConfirmListener(ExitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainService.exit();
	}
}
