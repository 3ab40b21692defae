/*
 * When the home radio button becomes checked, adds the shared HomeSetFragment to the settings
 * container. It uses the "shotcut" tag, which is the tag SettingMainFragment looks up to forward
 * touches; unchecking does nothing.
 */
package obtaza.main.view;

import android.widget.CompoundButton;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

class HomeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SettingMainFragment owner;

	HomeCheckedListener(SettingMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			LogUtils.logDebug("Fragment", "homeSet, onCheckedChanged isChecked=" + isChecked);
			this.owner.addChildFragment(R.id.setting_main_replace, this.owner.getChildFragmentManager(), HomeSetFragment.getInstance(), "shotcut");
		}
	}
}
