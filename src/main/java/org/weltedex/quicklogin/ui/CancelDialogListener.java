package org.weltedex.quicklogin.ui;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Handles the back button of the add dialog by restoring a showing flag that an earlier rejected
 * add cleared.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	final QuickLoginWindow outer;

	CancelDialogListener(QuickLoginWindow theOuter) {
		outer = theOuter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only resets the flag when it reads false, so the dialog can then be dismissed.
		if (!((Dialog) dialog).isShowing()) {
			QuickLoginWindow.markDialogShown(dialog);
		}

	}

}
