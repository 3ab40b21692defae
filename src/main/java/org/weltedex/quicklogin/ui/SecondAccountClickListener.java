package org.weltedex.quicklogin.ui;

import android.view.View;

/**
 * Handles a tap on the second slot of the expanded window.
 */
class SecondAccountClickListener implements View.OnClickListener {
	final QuickLoginWindow outer;

	SecondAccountClickListener(QuickLoginWindow theOuter) {
		outer = theOuter;
	}

	@Override
	public void onClick(View v) {
		// With one account, the second slot is the add slot, so it opens the add dialog; otherwise
		// it selects the second account.
		if (outer.accounts.size() == 1) {
			outer.showAddDialog(1);
		} else {
			outer.updateAccountViews(1);
		}

	}

}
