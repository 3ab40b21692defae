package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Handles the editor's save button: it stores all three rows, then hides the soft keyboard.
 */
class SaveClickListener implements View.OnClickListener {
	final AccountEditDialog outer;
	private final Context context;

	SaveClickListener(AccountEditDialog theOuter, Context context) {
		outer = theOuter;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Saving happens before the keyboard is hidden, so the stored rows match the fields at the
		// moment of the press.
		outer.saveAccounts();
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard if it is shown and leaves it hidden otherwise.
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
