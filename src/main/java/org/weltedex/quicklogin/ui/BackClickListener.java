package org.weltedex.quicklogin.ui;

import android.view.View;

/**
 * Closes the account editor as if the device back key were pressed.
 */
class BackClickListener implements View.OnClickListener {
	final AccountEditDialog outer;

	BackClickListener(AccountEditDialog theOuter) {
		outer = theOuter;
	}

	@Override
	public void onClick(View v) {
		// A cancelable dialog is cancelled here, which fires DialogCancelListener.
		outer.dialog.onBackPressed();
	}

}
