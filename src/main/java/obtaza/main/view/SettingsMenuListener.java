/*
 * Opens settings from the dialog's menu through its owner panel. Returning true consumes the
 * click.
 */
package obtaza.main.view;

import android.view.MenuItem;

class SettingsMenuListener implements MenuItem.OnMenuItemClickListener {
	final MainDialog dialog;

	SettingsMenuListener(MainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		dialog.owner.enterSettings();
		return true;
	}
}
