package obtaza.main.settings;

import android.view.View;

/**
 * Opens the quick login help page from the help setting page that owns it.
 */
class HelpClickListener implements View.OnClickListener {
	HelpSettingPage owner;

	HelpClickListener(HelpSettingPage hsp) {
		this.owner = hsp;
	}

	@Override
	public void onClick(View v) {
		owner.showFragment(new QuickLoginHelpPage());
	}
}
