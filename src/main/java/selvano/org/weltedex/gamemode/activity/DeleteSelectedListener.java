/*
 * Deletes every app in the shared static selection from the repository, then leaves edit mode and
 * calls initData on the main activity.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;

import selvano.org.weltedex.gamemode.database.AppInfoRepository;
import selvano.org.weltedex.gamemode.model.AppInfo;

class DeleteSelectedListener implements View.OnClickListener {

	final P_Game_MainActivity activity;

	DeleteSelectedListener(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	@Override
	public void onClick(View v) {
		// With a null or empty selection the click does nothing, and the bottom bar and edit mode
		// stay as they are.
		if (P_Game_MainActivity.selectedApps != null
				&& P_Game_MainActivity.selectedApps.size() > 0) {

			for (AppInfo app : P_Game_MainActivity.selectedApps) {
				AppInfoRepository.getInstance(activity).deleteApp(app);
			}
			// The selection is cleared only after the loop, which iterates over it.
			P_Game_MainActivity.selectedApps.clear();
			activity.bottomBar.setVisibility(View.GONE);

			P_Game_MainActivity.editMode = false;

			activity.sectionAdapter.notifyDataSetChanged();

			activity.initData();
		}
	}
}
