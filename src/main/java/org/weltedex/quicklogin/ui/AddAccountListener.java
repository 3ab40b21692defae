package org.weltedex.quicklogin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import org.weltedex.quicklogin.AccountDatabase;
import org.weltedex.quicklogin.CommonUtils;
import org.weltedex.quicklogin.R;

/**
 * Handles the add button of the add-account dialog: it checks both fields, then appends the new
 * account and saves the whole list.
 */
class AddAccountListener implements DialogInterface.OnClickListener {
	final QuickLoginWindow outer;
	private final EditText accountEdit;
	private final EditText passwordEdit;
	private final int index;

	AddAccountListener(QuickLoginWindow theOuter, EditText accountEt, EditText passwordEt, int index) {
		outer = theOuter;
		accountEdit = accountEt;
		passwordEdit = passwordEt;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clearing the showing flag first keeps the dialog open when input is rejected. The
		// success branch restores the flag so the dialog can close.
		outer.markDialogHidden(dialog);
		String value = accountEdit.getText().toString();
		String secretValue = passwordEdit.getText().toString();
		if (CommonUtils.isEmpty(value)) {
			// An empty field gets a warning hint instead, and nothing is saved.
			accountEdit.setHint(R.string.ql_alert_account);

		} else if (CommonUtils.isEmpty(secretValue)) {
			passwordEdit.setHint(R.string.ql_alert_password);

		} else {
			Map<String, String> itemMap = new HashMap<String, String>();
			itemMap.put("acc", value);
			itemMap.put("pw", secretValue);
			outer.accounts.add(itemMap);
			AccountDatabase.saveAccounts(outer.accounts, outer.storageKey);
			// Collapses the window and selects the new slot, e.g. adding at index 1 shows the
			// second badge.
			outer.updateAccountViews(index);
			QuickLoginWindow.markDialogShown(dialog);
		}
	}

}
