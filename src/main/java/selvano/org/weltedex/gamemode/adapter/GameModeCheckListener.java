/*
 * Keeps P_Game_MainActivity.selectedApps in step with one main-list row's checkbox, storing the
 * AppInfo itself. The item is looked up in the adapter's items when the callback runs, so it
 * follows the list as it is at that moment.
 */
package selvano.org.weltedex.gamemode.adapter;

import android.widget.CompoundButton;

import selvano.org.weltedex.gamemode.activity.P_Game_MainActivity;
import selvano.org.weltedex.gamemode.model.AppInfo;

class GameModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GameModeListAdapter adapter;
    private final int position;

    GameModeCheckListener(GameModeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppInfo appInfo = this.adapter.items.get(this.position);
        if (isChecked) {
            P_Game_MainActivity.selectedApps.add(appInfo);
        } else {
            P_Game_MainActivity.selectedApps.remove(appInfo);
        }
    }
}
