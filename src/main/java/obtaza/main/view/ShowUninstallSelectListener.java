package obtaza.main.view;

import android.view.View;
import android.widget.AdapterView;

import obtaza.lib.ConfigPrefs;

/**
 * Position 1 shows removed plugs in the panel again; the grid reads it through UninstallConfig.
 */
class ShowUninstallSelectListener implements AdapterView.OnItemSelectedListener {
	final MoreSettingFragment owner;

	ShowUninstallSelectListener(MoreSettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ConfigPrefs.saveConfigInt(this.owner.getActivity(), "switch", "show_uninstall", position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
