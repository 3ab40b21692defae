/*
 * Routes a tap on the panel's settings button to MainPopView.enterSettings, which hides the panel
 * and opens settings.
 */
package obtaza.main.view;

import android.view.View;

import obtaza.lib.LogUtils;

class SettingClickListener implements View.OnClickListener {
	final MainPopView owner;

	SettingClickListener(MainPopView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		final String TAG = "ISBPopView";
		LogUtils.logDebug(TAG, "set onclick!!");
		owner.enterSettings();
	}
}
