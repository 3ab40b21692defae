/*
 * Turns the auto-run spinner's choice into the boot setting. Position 1 enables starting at boot
 * and any other position disables it; both callbacks also write a debug log.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import obtaza.lib.LogUtils;
import obtaza.main.logic.BootReceiver;

class AutoRunSelectListener implements AdapterView.OnItemSelectedListener {
	final MoreSettingFragment owner;
	private final ArrayAdapter adapter;

	AutoRunSelectListener(MoreSettingFragment owner, ArrayAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.logDebug("Fragment", "selected position=" + position + ",item is =" + this.adapter.getItem(position));
		// getActivity() supplies the context, so the fragment must still be attached when the
		// selection fires.
		BootReceiver.setBootEnabled(this.owner.getActivity(), position == 1);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		LogUtils.logDebug("Fragment", "nothing selected");
	}
}
