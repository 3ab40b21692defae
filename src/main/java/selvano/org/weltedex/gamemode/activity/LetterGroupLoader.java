/*
 * Loads the saved game apps from AppInfoRepository grouped by initial letter for
 * P_Game_MainActivity. load returns that TreeMap as an Object, matching the result type of
 * LetterGroupCallback.
 */
package selvano.org.weltedex.gamemode.activity;

import java.util.List;
import java.util.TreeMap;

import selvano.org.weltedex.gamemode.database.AppInfoRepository;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.task.Loader;

class LetterGroupLoader implements Loader {

	final P_Game_MainActivity activity;

	LetterGroupLoader(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	public TreeMap<Character, List<AppInfo>> loadLetterGroups() {
		return AppInfoRepository.getInstance(activity).loadGameApps();
	}

	@Override
	public Object load() {
		return loadLetterGroups();
	}

}
