/*
 * Finishes the owning activity when the title bar's left button is tapped, acting as a back
 * button.
 */
package selvano.org.weltedex.gamemode.activity.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final BaseActivity activity;

	BackClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
