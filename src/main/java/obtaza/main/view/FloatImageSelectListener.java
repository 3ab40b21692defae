/*
 * Stores the spinner position as the floating button's image index, then hides and shows the float
 * so showFloat reapplies the background.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.AdapterView;

class FloatImageSelectListener implements AdapterView.OnItemSelectedListener
{
	final MoreSettingFragment	owner;

	FloatImageSelectListener(MoreSettingFragment fragment)
	{
		this.owner = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes iconIds, which has two entries, so only positions 0 and 1 display.
		FloatView.setImage(owner.getHostContext(), position);
		
		FloatView.getInstance().onHide();
		FloatView.getInstance().onShow();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{

	}

}
