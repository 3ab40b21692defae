/*
 * Forwards a click on the settings screen's title-bar left button to the host activity's back
 * handling, as if Back were pressed.
 */
package obtaza.framework.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PlugSettingFragment fragment;

	BackClickListener(PlugSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
