package org.weltedex.quicklogin.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import org.weltedex.quicklogin.AccountDatabase;
import org.weltedex.quicklogin.R;

/**
 * Handles the delete button of the modify dialog: it removes the account at a fixed index, saves,
 * announces the deletion and redraws the slots.
 */
class DeleteAccountListener implements DialogInterface.OnClickListener {
	final QuickLoginWindow outer;
	private final int index;
	private final String accountName;

	DeleteAccountListener(QuickLoginWindow theOuter, int index, String accountName) {
		outer = theOuter;
		this.index = index;
		this.accountName = accountName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Later entries shift down, so deleting the first of three makes the old second account
		// the first.
		outer.accounts.remove(index);
		AccountDatabase.saveAccounts(outer.accounts, outer.storageKey);
		String str = outer.resources.getString(R.string.ql_toast_del_account);
		String format = str.replace("%", accountName);
		Toast.makeText(outer.context, format, Toast.LENGTH_SHORT).show();
		// With nothing left the window returns to its empty state; otherwise the expanded slot
		// list is redrawn.
		if (outer.accounts.size() == 0) {
			outer.updateAccountViews(0);
		} else {
			outer.expand();
		}

		// Restores the flag if an earlier rejected modify cleared it, so this dialog can close.
		if (!((Dialog) dialog).isShowing()) {
			QuickLoginWindow.markDialogShown(dialog);
		}

	}

}
