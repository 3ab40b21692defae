package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.weltedex.quicklogin.R;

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
		clip.setText(outer.accounts.get(outer.selectedIndex).get("pw"));
		String str = outer.resources.getString(R.string.ql_toast);
		// The toast shows a fixed mask instead of the password; only the clipboard receives the
		// real value.
		String str2 = outer.resources.getString(R.string.ql_game_password) + "\"******\"";
		str = str.replace("%", str2);
		Toast.makeText(outer.context, str, Toast.LENGTH_SHORT).show();
	}

}
