package org.weltedex.quicklogin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import org.weltedex.quicklogin.AccountDatabase;
import org.weltedex.quicklogin.CommonUtils;
import org.weltedex.quicklogin.R;

/**
 * Handles the modify button: it checks both fields, then replaces the account at a fixed index and
 * saves.
 */
class ModifyAccountListener implements DialogInterface.OnClickListener {
	final QuickLoginWindow outer;
	private final EditText accountEdit;
	private final EditText passwordEdit;
	private final int index;

	ModifyAccountListener(QuickLoginWindow theOuter, EditText accountEt, EditText passwordEt, int index) {
		outer = theOuter;
		accountEdit = accountEt;
		passwordEdit = passwordEt;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clearing the showing flag keeps the dialog open when a field is empty; the success
		// branch restores it.
		outer.markDialogHidden(dialog);
		String value = accountEdit.getText().toString();
		String secretValue = passwordEdit.getText().toString();
		if (CommonUtils.isEmpty(value)) {
			accountEdit.setHint(R.string.ql_alert_account);

		} else if (CommonUtils.isEmpty(secretValue)) {
			passwordEdit.setHint(R.string.ql_alert_password);

		} else {

			// The edited entry is removed and appended rather than set in place, so it moves to
			// the end. Editing the first of three accounts makes it the third.
			outer.accounts.remove(index);

			Map<String, String> itemMap = new HashMap<String, String>();
			itemMap.put("acc", value);
			itemMap.put("pw", secretValue);
			outer.accounts.add(itemMap);
			AccountDatabase.saveAccounts(outer.accounts, outer.storageKey);
			// Redraws the expanded slots to show the new order.
			outer.expand();
			QuickLoginWindow.markDialogShown(dialog);
		}

	}

}
