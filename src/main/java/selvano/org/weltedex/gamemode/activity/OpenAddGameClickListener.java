/*
 * Opens AddGameActivity from the main activity with an explicit intent and no extras, leaving the
 * main screen on the back stack.
 */
package selvano.org.weltedex.gamemode.activity;

import android.content.Intent;
import android.view.View;

class OpenAddGameClickListener implements View.OnClickListener {

	final P_Game_MainActivity activity;

	OpenAddGameClickListener(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddGameActivity.class);
		activity.startActivity(intent);
	}

}
