/*
 * Background job that stores the picked rows as games by passing selectedPositions and the
 * activity's appInfos to the repository.
 */
package selvano.org.weltedex.gamemode.activity;

import java.util.List;

import selvano.org.weltedex.gamemode.database.AppInfoRepository;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.task.Loader;

class AddGameTask implements Loader<List<AppInfo>> {
    final AddGameClickListener listener;

    AddGameTask(AddGameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public List<AppInfo> load() {
        return saveApps();
    }

    public List<AppInfo> saveApps() {
        AppInfoRepository.getInstance(this.listener.activity).addSelectedGames(AddGameActivity.selectedPositions, this.listener.activity.appInfos);
        // Always yields null; AddGameCallback never reads the result.
        return null;
    }
}
