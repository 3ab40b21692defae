package obtaza.main.settings;

import android.view.View;
import android.widget.Spinner;

import obtaza.lib.LogUtils;

/**
 * Opens the wrapped spinner's dropdown when the containing row is tapped.
 */
class SpinnerClickListener implements View.OnClickListener {

	private final Spinner spinner;

	SpinnerClickListener(Spinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v) {
		LogUtils.logDebug("Fragment", "onClick");
		spinner.performClick();

	}

}
