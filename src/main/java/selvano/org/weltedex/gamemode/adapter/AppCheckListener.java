/*
 * Keeps AddGameActivity.selectedPositions in step with one row's checkbox: checking adds the row's
 * position and unchecking removes it. The position is fixed when AppListAdapter binds the
 * listener.
 */
package selvano.org.weltedex.gamemode.adapter;

import android.widget.CompoundButton;

import selvano.org.weltedex.gamemode.activity.AddGameActivity;

class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AppListAdapter adapter;
    private final int position;

    AppCheckListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            // Set semantics make repeated adds or removes of the same position harmless.
            AddGameActivity.selectedPositions.add(Integer.valueOf(this.position));
        } else {
            AddGameActivity.selectedPositions.remove(Integer.valueOf(this.position));
        }

    }
}
