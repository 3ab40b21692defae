package org.weltedex.quicklogin.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.weltedex.quicklogin.FloatToast;

/**
 * Shows the text of what-0 messages as a floating toast over the edit dialog.
 */
class DialogMessageHandler implements Handler.Callback {
	final AccountEditDialog outer;

	DialogMessageHandler(AccountEditDialog theOuter) {
		outer = theOuter;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Log.d("account", "" + ((String) msg.obj));
			// The obj must be a String; saveAccounts passes the save tip.
			FloatToast.makeText(outer.dialog.getContext(), (String) msg.obj, 2500).display();
			break;
		}
		// Returns true for every message, unknown what values included, so none goes on to the
		// Handler's own handleMessage.
		return true;

	}

}
