/*
 * Handles the add button. With at least one picked row it shows progress and runs AddGameTask in
 * the background, with AddGameCallback to finish up; otherwise it only shows a hint toast.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;
import android.widget.Toast;

import org.weltedex.app.AppStrings;

import obtaza.util.collection.CollectionUtils;
import obtaza.task.AsyncRunner;

class AddGameClickListener implements View.OnClickListener {
    final AddGameActivity activity;

    AddGameClickListener(AddGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty selection never reaches the repository.
        if (!CollectionUtils.isEmpty(AddGameActivity.selectedPositions)) {
            this.activity.progressView.setVisibility(View.VISIBLE);
            AsyncRunner.runAsync(new AddGameTask(this), new AddGameCallback(this));
        } else {
            Toast.makeText(this.activity, AppStrings.add_game_tip, Toast.LENGTH_SHORT).show();
        }
    }
}
