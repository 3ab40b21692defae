package selvano.org.weltedex.gamemode.activity;

import android.view.View;

/**
 * Toggles the menu popup below the add button and flips the shared mainVisible flag that item taps
 * read.
 */
class PopupToggleListener2 implements View.OnClickListener {

	final P_Game_MainActivity activity;

	PopupToggleListener2(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.menuPopup.isShowing()) {
			P_Game_MainActivity.mainVisible = true;
			activity.menuPopup.dismiss();
		} else {
			P_Game_MainActivity.mainVisible = false;
			activity.menuAnimation.start();
			activity.menuPopup.showAsDropDown(activity.addButton);
		}
	}
	
}
