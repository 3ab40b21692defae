/*
 * Lets a tap anywhere on a row flip that row's checkbox. The checkbox's own change listener, bound
 * by AppListAdapter, then updates selectedPositions.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import org.weltedex.app.AppIds;

class AppItemClickListener implements AdapterView.OnItemClickListener {
    final AddGameActivity activity;

    AppItemClickListener(AddGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        CheckBox checkBox = (CheckBox) view
                .findViewById(AppIds.app_checkbox);
        // setChecked fires the change listener only when the state actually changes, and each
        // branch guarantees a change.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }
}
