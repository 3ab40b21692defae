package org.weltedex.quicklogin.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

/**
 * Shows or masks one row's password in the account editor to match its checkbox.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final AccountEditDialog outer;
	private final int index;

	PasswordVisibilityListener(AccountEditDialog theOuter, int index) {
		outer = theOuter;
		this.index = index;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked shows plain text, while unchecked masks each character again. Both changes apply
		// to the fixed row index given at creation.
		if (isChecked) {
			outer.passwordEdits[index].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			outer.passwordEdits[index].setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

	}

}
