package org.weltedex.quicklogin.ui;

import android.view.View;

/**
 * Empties the account and password fields in all three rows. Storage is not changed until save is
 * pressed.
 */
class ClearClickListener implements View.OnClickListener {
	final AccountEditDialog outer;

	ClearClickListener(AccountEditDialog theOuter) {
		outer = theOuter;
	}

	@Override
	public void onClick(View v) {
		for (int index = 0; index < 3; index++) {
			outer.accountEdits[index].setText("");
			outer.passwordEdits[index].setText("");
		}

	}

}
