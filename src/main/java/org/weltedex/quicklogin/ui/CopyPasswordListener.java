package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.weltedex.quicklogin.R;

/**
 * Copies the selected account's password to the clipboard and shows a toast that names only the
 * field.
 */
class CopyPasswordListener implements View.OnClickListener {
	final QuickLoginWindow outer;

	CopyPasswordListener(QuickLoginWindow theOuter) {
		outer = theOuter;
	}

	@Override
	public void onClick(View v) {
		@SuppressWarnings("deprecation")
		android.text.ClipboardManager clip = (android.text.ClipboardManager) outer.context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard gets the real password even though the toast below shows a fixed mask.
		clip.setText(outer.accounts.get(outer.selectedIndex).get("pw"));
		String message = outer.resources.getString(R.string.ql_toast);
		// Six asterisks stand in for the password in the message, whatever its length.
		String maskedPassword = outer.resources.getString(R.string.ql_game_password) + "\"******\"";
		message = message.replace("%", maskedPassword);
		Toast.makeText(outer.context, message, Toast.LENGTH_SHORT).show();
	}

}
