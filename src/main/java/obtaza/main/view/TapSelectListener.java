/*
 * Stores the double-tap function chosen in a spinner. setDoubleTap maps the position through
 * tapValues, so the spinner entries must follow that table's order and count.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.AdapterView;

import obtaza.lib.LogUtils;

class TapSelectListener implements AdapterView.OnItemSelectedListener
{
	final MoreSettingFragment	owner;

	TapSelectListener(MoreSettingFragment fragment)
	{
		this.owner = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		FloatView.setDoubleTap(owner.getHostContext(), position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		LogUtils.logDebug("Fragment", "text_double,nothing selected");
	}

}
