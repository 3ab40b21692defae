/*
 * Takes the installed-app list loaded for AddGameActivity, fills its adapter and list view, and
 * sets the install button's label and icon from the sort mode. The progress view is hidden whether
 * or not any apps came back.
 */
package selvano.org.weltedex.gamemode.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

import org.weltedex.app.AppDrawables;
import org.weltedex.app.AppStrings;
import org.weltedex.master.R;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.util.collection.CollectionUtils;
import obtaza.task.ResultCallback;

class AppListCallback implements ResultCallback<List<AppInfo>> {

	final AddGameActivity activity;
	private final int sortMode;

	AppListCallback(AddGameActivity addGameActivity, int sortMode) {
		activity = addGameActivity;
		this.sortMode = sortMode;
	}

	@Override
	public void onResult(List<AppInfo> results) {
		// A null or empty result leaves the previous adapter contents and button text as they
		// were.
		if (!CollectionUtils.isEmpty(results)) {
			activity.gameAdapter.setItems(results);
			activity.listView.setAdapter(activity.gameAdapter);
			Drawable drawable = null;
			// The sort mode picks the label and icon shown beside it
			switch (sortMode) {
			case 1:
				activity.installButton.setText(R.string.gamemode_app_install);
				drawable = activity.getResources().getDrawable(
						AppDrawables.install);
				break;
			case 2:
				activity.installButton
						.setText(AppStrings.gamemode_app_frequency);
				drawable = activity.getResources().getDrawable(
						AppDrawables.pinlv);
				break;
			case 3:
				activity.installButton.setText(AppStrings.gamemode_app_letter);
				drawable = activity.getResources().getDrawable(
						AppDrawables.zimu);
				break;
			default:
				break;
			}
			// Bounds are set to the drawable's minimum size because setCompoundDrawables draws
			// nothing for a drawable without bounds.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			activity.installButton.setCompoundDrawables(drawable, null, null,
					null);
		}

		// This sits outside the check so the spinner goes away even when no apps are found.
		activity.progressView.setVisibility(View.GONE);
	}

}
