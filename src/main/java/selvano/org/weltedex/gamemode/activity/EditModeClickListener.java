package selvano.org.weltedex.gamemode.activity;

import android.view.View;

/**
 * Toggles the bottom bar; editMode follows its visibility, so item taps toggle checkboxes while
 * it shows.
 */
class EditModeClickListener implements View.OnClickListener {

	final P_Game_MainActivity activity;

	EditModeClickListener(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.bottomBar.getVisibility() == View.VISIBLE) {
			activity.bottomBar.setVisibility(View.GONE);
			P_Game_MainActivity.editMode = false;
		} else {
			activity.bottomBar.setVisibility(View.VISIBLE);
			P_Game_MainActivity.editMode = true;
		}
		// Redraws the rows for the new mode.
		activity.sectionAdapter.notifyDataSetChanged();
		activity.menuPopup.dismiss();
	}
	
}
