package org.weltedex.quicklogin.ui;

import android.view.View;

/**
 * Hides the floating quick-login window without removing it from the window manager.
 */
class HideWindowClickListener implements View.OnClickListener {
	final QuickLoginWindow outer;

	HideWindowClickListener(QuickLoginWindow theOuter) {
		outer = theOuter;
	}

	@Override
	public void onClick(View v) {
		// Only the visibility changes, so showWindow can show the same view again.
		outer.hideWindow();
	}

}
