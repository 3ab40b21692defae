/*
 * Popup option that reloads the app list with sort mode 2, which also clears the current
 * selection.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;

class FrequencySortClickListener implements View.OnClickListener {
    final AddGameActivity activity;

    FrequencySortClickListener(AddGameActivity addGameActivity) {
        this.activity = addGameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadApps(2);
    }
}
