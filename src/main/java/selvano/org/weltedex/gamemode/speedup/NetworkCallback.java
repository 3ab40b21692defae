/*
 * Ends the network row by checking connectivity. The step counts as done either way.
 */
package selvano.org.weltedex.gamemode.speedup;

import android.graphics.Color;
import android.view.View;
import org.weltedex.app.AppDrawables;
import obtaza.network.NetworkUtils;
import obtaza.task.ResultCallback;

class NetworkCallback implements ResultCallback<Void>{

	final GameSpeedDialog dialog;
	NetworkCallback(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onResult(Void v) {
		// With no network, the title and text keep the gray set by resetViews, and an off icon
		// replaces the check.
		if (!NetworkUtils.isNetworkAvailable(dialog.getContext())) {
			dialog.optionNetworkContent.setText("无网络");
			dialog.optionNetworkImg.setImageResource(AppDrawables.btn_check_buttonless_off);
		} else {
			dialog.optionNetworkTitle.setTextColor(Color.BLACK);
			dialog.optionNetworkContent.setTextColor(Color.BLACK);
			dialog.optionNetworkContent.setText("已完成");
			dialog.optionNetworkImg.setImageResource(AppDrawables.btn_check_buttonless_on);
		}
		dialog.optionNetworkProgress.setVisibility(View.GONE);
		dialog.optionNetworkImg.setVisibility(View.VISIBLE);
		// In both cases progress rises, for example 60 to 80, and message 4 follows.
		dialog.progressValue += 20;
		dialog.animateNumber(dialog.progressValue);
		dialog.scheduleNextStep();
	}

}
