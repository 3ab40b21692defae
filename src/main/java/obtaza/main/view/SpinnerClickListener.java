/*
 * Opens the given spinner when its row is clicked by calling performClick() on it;
 * MoreSettingFragment uses it for the auto-update and uninstall-plug rows.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.Spinner;

class SpinnerClickListener implements View.OnClickListener {
	final MoreSettingFragment owner;
	private final Spinner spinner;

	SpinnerClickListener(MoreSettingFragment owner, Spinner spinner) {
		this.owner = owner;
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v) {
		this.spinner.performClick();
	}
}
