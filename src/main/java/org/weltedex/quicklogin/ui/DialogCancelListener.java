package org.weltedex.quicklogin.ui;

import android.content.DialogInterface;

/**
 * Shows AccountDialog again whenever the account editor is cancelled.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
	final AccountEditDialog outer;

	DialogCancelListener(AccountEditDialog theOuter) {
		outer = theOuter;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Runs on the back key, on BackClickListener, or on an outside touch that cancels the
		// dialog.
		AccountDialog.getInstance().show();
	}

}
