package selvano.org.weltedex.gamemode.activity;

import android.view.View;

/**
 * Toggles the menu popup below the add button. Edit mode (editMode) is left to
 * EditModeClickListener.
 */
class MenuPopupToggleListener implements View.OnClickListener {

	final P_Game_MainActivity activity;

	MenuPopupToggleListener(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.menuPopup.isShowing()) {
			activity.menuPopup.dismiss();
		} else {
			activity.menuAnimation.start();
			activity.menuPopup.showAsDropDown(activity.addButton);
		}
	}
	
}
