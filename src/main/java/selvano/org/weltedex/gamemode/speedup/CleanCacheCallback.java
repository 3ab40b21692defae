/*
 * Finishes the cache-cleaning row after the storage-freeing task returns. The row's title and text
 * turn black, its spinner gives way to a check icon, and the dialog queues the next step.
 */
package selvano.org.weltedex.gamemode.speedup;

import android.graphics.Color;
import android.view.View;
import org.weltedex.app.AppDrawables;
import obtaza.task.ResultCallback;

class CleanCacheCallback implements ResultCallback<Void>{

	final GameSpeedDialog dialog;
	CleanCacheCallback(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * No progress is added here; CleanCachePreparer already added this step's 20 before the task
	 * ran.
	 */
	public void onResult(Void v) {
		dialog.cleanCacheTitle.setTextColor(Color.BLACK);
		dialog.cleanCacheContent.setTextColor(Color.BLACK);
		dialog.cleanCacheContent.setText("已完成");
		dialog.cleanCacheProgress.setVisibility(View.GONE);
		dialog.cleanCacheImg.setImageResource(AppDrawables.btn_check_buttonless_on);
		dialog.cleanCacheImg.setVisibility(View.VISIBLE);
		// The handler set step to 2, so this queues message 3, which starts the network step.
		dialog.scheduleNextStep();
	}

}
