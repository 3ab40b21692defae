/*
 * Saves the chosen long-press action for the floating view: the selected spinner position goes
 * straight to FloatView.setLongPress, and an empty selection only writes a debug log.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.AdapterView;

import obtaza.lib.LogUtils;

class LongPressSelectListener implements AdapterView.OnItemSelectedListener {
	final MoreSettingFragment owner;

	LongPressSelectListener(MoreSettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		FloatView.setLongPress(this.owner.getActivity(), position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		LogUtils.logDebug("Fragment", "text_longPress,nothing selected");
	}
}
