/*
 * Forwards a spinner choice to FloatView's auto-hide delay. The position is passed unchanged:
 * setDelayIndex treats 0 as no delay and 1 to 3 as entries of its delay table.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.AdapterView;

import obtaza.lib.LogUtils;

class DelaySelectListener implements AdapterView.OnItemSelectedListener
{
	final MoreSettingFragment	owner;

	DelaySelectListener(MoreSettingFragment fragment)
	{
		this.owner = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		FloatView.setDelayIndex(owner.getHostContext(), position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		LogUtils.logDebug("Fragment", "text_auto,nothing selected");
	}

}
