package obtaza.main.settings;

import android.view.View;
import android.widget.AdapterView;

import obtaza.lib.LogUtils;

/**
 * Saves the lock screen switch on every selection. Position 1 enables it, and any other position
 * disables it.
 */
class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		LogUtils.logDebug("Fragment", "onItemSelected, pos=" + pos);
		LockScreenSettings.updateState(pos==1);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
