/*
 * Lets a click on another view open the delay spinner's drop-down by forwarding it through
 * performClick; the fragment reference is only stored.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.Spinner;

class DelaySpinnerClickListener implements View.OnClickListener
{
	final MoreSettingFragment owner;
	private final Spinner	spinner;

	DelaySpinnerClickListener(MoreSettingFragment fragment, Spinner spinner)
	{
		this.owner = fragment;
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v)
	{
		spinner.performClick();
	}
}
