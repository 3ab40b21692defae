/*
 * Handles taps on the main game list. In edit mode a tap flips the row's checkbox. Otherwise the
 * listener fills the loading dialog with the tapped app's icon, name, install order and launch
 * intent, and shows it.
 */
package selvano.org.weltedex.gamemode.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import org.weltedex.app.AppIds;
import selvano.org.weltedex.gamemode.model.AppInfo;

class GameItemClickListener implements AdapterView.OnItemClickListener {

	final P_Game_MainActivity activity;

	GameItemClickListener(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// While selecting, a tap only toggles the item's checkbox
		if (P_Game_MainActivity.editMode) {
			CheckBox checkBox = (CheckBox) view
					.findViewById(AppIds.app_checkbox);

			if (checkBox.isChecked()) {
				checkBox.setChecked(false);
			} else {
				checkBox.setChecked(true);
			}

		} else {
			AppInfo appInfo = (AppInfo) activity.sectionAdapter
					.getItem(position);
			String label = appInfo.getLabel();
			String packageName = appInfo.getPackageName();
			byte[] icon = appInfo.getIcon();
			PackageManager packageManager = activity.getPackageManager();
			// getLaunchIntentForPackage returns null when the package has no launchable activity,
			// for example after it has been uninstalled. That null goes to the dialog unchanged.
			Intent launchIntent = packageManager
					.getLaunchIntentForPackage(packageName);
			activity.loadingDialog.setIconData(icon);
			activity.loadingDialog.setLaunchIntent(launchIntent);
			activity.loadingDialog.setGameName(label);
			// The app's install order is the value the dialog receives as its game id.
			activity.loadingDialog.setGameId(appInfo.getInstallOrder());
			activity.loadingDialog.show();
		}
	}

}
