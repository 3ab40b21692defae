/*
 * Click listener that closes the given activity; BaseActivity attaches it to the title's left
 * button.
 */
package galralix.org.weltedex.gamearchives;

import android.view.View;

class BaseBackClickListener implements View.OnClickListener {
	final BaseActivity activity;
	BaseBackClickListener(BaseActivity activity) {
		this.activity =activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
