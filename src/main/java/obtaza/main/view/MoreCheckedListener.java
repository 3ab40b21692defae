/*
 * When the "more" radio button becomes checked, adds a MoreSettingFragment under the tag "more".
 * Unlike the home page, a fresh instance is created on every check.
 */
package obtaza.main.view;

import android.widget.CompoundButton;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

class MoreCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SettingMainFragment owner;

	MoreCheckedListener(SettingMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			LogUtils.logDebug("Fragment", "moreSet, onCheckedChanged isChecked=" + isChecked);
			this.owner.addChildFragment(R.id.setting_main_replace, this.owner.getChildFragmentManager(), MoreSettingFragment.newInstance(), "more");
		}
	}
}
