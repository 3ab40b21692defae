/*
 * Runs after AddGameTask has saved the picks: it shows a success toast, hides the progress view,
 * sets P_Game_MainActivity.needsRefresh so the main list reloads on its next resume, and closes
 * the add screen.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import org.weltedex.app.AppStrings;

import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.task.ResultCallback;

class AddGameCallback implements ResultCallback<List<AppInfo>> {
    final AddGameClickListener listener;

    AddGameCallback(AddGameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(List<AppInfo> result) {
        Toast.makeText(this.listener.activity, AppStrings.gamemode_app_add_success, Toast.LENGTH_SHORT).show();
        this.listener.activity.progressView.setVisibility(View.GONE);
        P_Game_MainActivity.needsRefresh = true;
        this.listener.activity.finish();
    }
}
