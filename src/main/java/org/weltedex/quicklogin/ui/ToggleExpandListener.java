package org.weltedex.quicklogin.ui;

import android.view.View;

/**
 * Handles a tap on the first slot.
 */
class ToggleExpandListener implements View.OnClickListener {
	final QuickLoginWindow outer;

	ToggleExpandListener(QuickLoginWindow theOuter) {
		outer = theOuter;
	}

	@Override
	public void onClick(View v) {
		// Expanded, it collapses onto the first account. With no accounts, it opens the add
		// dialog; otherwise it expands.
		if (outer.expanded) {
			outer.updateAccountViews(0);
		} else if (outer.accounts.size() == 0) {
			outer.showAddDialog(0);
		} else {
			outer.expand();
		}

	}

}
