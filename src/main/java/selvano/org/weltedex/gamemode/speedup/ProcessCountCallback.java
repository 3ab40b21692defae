/*
 * Shows how many background apps were stopped, with a unit suffix, and keeps the memory figure for
 * the next step to display.
 */
package selvano.org.weltedex.gamemode.speedup;

import android.graphics.Color;
import android.view.View;
import org.weltedex.app.AppDrawables;
import obtaza.task.ResultCallback;

class ProcessCountCallback implements ResultCallback<String[]> {

	final GameSpeedDialog dialog;

	ProcessCountCallback(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onResult(String[] result) {
		// result[0] is the app count and result[1] the memory figure, both as text. For example,
		// {"5", "120"} shows 5 with the suffix here and "120MB" in step 1.
		String countText = result[0], memorySizeText = result[1];
		StringBuffer cleanText = new StringBuffer(countText).append("个");
		// Kept on the dialog for showReleaseMemoryResult. Progress is not raised here because
		// ReleaseMemoryPreparer already added this step's 20.
		dialog.memorySizeText = new StringBuffer(memorySizeText);
		dialog.memorySizeText.append("MB");
		dialog.killProcessTitle.setTextColor(Color.BLACK);
		dialog.killProcessContent.setTextColor(Color.BLACK);
		dialog.killProcessContent.setText(cleanText);
		dialog.killProcessProgress.setVisibility(View.GONE);
		dialog.killProcessImg.setImageResource(AppDrawables.btn_check_buttonless_on);
		dialog.killProcessImg.setVisibility(View.VISIBLE);
		dialog.scheduleNextStep();
	}
}
