/*
 * Click listener that finishes the main archive activity; bindListeners sets it on the title's
 * left button.
 */
package galralix.org.weltedex.gamearchives;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {
	final P_BackUp_MainActivity activity;
	MainBackClickListener(P_BackUp_MainActivity activity) {
		this.activity =activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
