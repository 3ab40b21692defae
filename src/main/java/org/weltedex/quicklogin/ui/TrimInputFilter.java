package org.weltedex.quicklogin.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Strips leading and trailing whitespace from each piece of inserted text.
 */
class TrimInputFilter implements InputFilter {
	final AccountEditDialog outer;

	TrimInputFilter(AccountEditDialog theOuter) {
		outer = theOuter;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Typing a single space inserts nothing, while pasting " ab cd " inserts "ab cd".
		return source.toString().trim();
	}

}
