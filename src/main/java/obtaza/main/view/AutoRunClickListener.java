/*
 * Forwards a click on the auto-run row to its spinner through performClick(), so tapping anywhere
 * on the row opens the spinner's choices.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.Spinner;

class AutoRunClickListener implements View.OnClickListener {
	final MoreSettingFragment owner;
	private final Spinner spinner;

	AutoRunClickListener(MoreSettingFragment owner, Spinner spinner) {
		this.owner = owner;
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v) {
		this.spinner.performClick();
	}
}
