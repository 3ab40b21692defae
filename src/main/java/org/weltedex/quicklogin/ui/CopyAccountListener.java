package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

import org.weltedex.quicklogin.R;

/**
 * Copies the selected account name to the clipboard and shows a toast naming it.
 */
class CopyAccountListener implements View.OnClickListener {
	final QuickLoginWindow outer;

	CopyAccountListener(QuickLoginWindow theOuter) {
		outer = theOuter;
	}

	@Override
	public void onClick(View v) {
		@SuppressWarnings("deprecation")
		android.text.ClipboardManager clip = (android.text.ClipboardManager) outer.context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Expects a non-empty list and selectedIndex in range. updateAccountViews hides this
		// button when there are no accounts.
		Map<String, String> map = outer.accounts.get(outer.selectedIndex);
		String acc = map.get("acc");
		clip.setText(acc);
		String toastStr = outer.resources.getString(R.string.ql_toast);
		String toastContent = outer.resources.getString(R.string.ql_game_account) + "\"" + acc + "\"";
		// Every percent sign in the template is replaced, e.g. account abc gives the label
		// followed by "abc" in quotes.
		toastStr = toastStr.replace("%", toastContent);
		Toast.makeText(outer.context, toastStr, Toast.LENGTH_SHORT).show();

	}

}
