/*
 * Loads installed apps from AppInfoRepository in the given sort mode for AddGameActivity, storing
 * them in activity.appInfos as well as returning them.
 */
package selvano.org.weltedex.gamemode.activity;

import java.util.List;

import selvano.org.weltedex.gamemode.database.AppInfoRepository;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.task.Loader;

class AppListLoader implements Loader {

	final AddGameActivity activity;
	private final int sortMode;

	AppListLoader(AddGameActivity addGameActivity, int sortMode) {
		activity = addGameActivity;
		this.sortMode = sortMode;
	}

	public List<AppInfo> loadApps() {
		// The list is kept on the activity, so the activity holds the same list the callback later
		// shows.
		activity.appInfos = AppInfoRepository.getInstance(activity)
				.loadInstalledApps(sortMode);

		return activity.appInfos;
	}

	@Override
	public Object load() {
		return loadApps();
	}

}
