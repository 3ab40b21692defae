/*
 * Opens the owner fragment's uninstall confirmation dialog when the uninstall button is clicked.
 */
package obtaza.main.view;

import android.view.View;

class UninstallClickListener implements View.OnClickListener {
	final MoreSettingFragment owner;

	UninstallClickListener(MoreSettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		this.owner.showUninstallDialog();
	}
}
