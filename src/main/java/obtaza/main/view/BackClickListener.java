/*
 * Sends a click on the settings back button to the hosting activity's onBackPressed().
 */
package obtaza.main.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final SettingMainFragment owner;

	BackClickListener(SettingMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.getActivity().onBackPressed();
	}
}
