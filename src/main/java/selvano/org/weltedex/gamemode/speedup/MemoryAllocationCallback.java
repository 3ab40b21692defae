/*
 * Completes the last row. It labels the row with the speed model's name, swaps the spinner for a
 * check, adds the final 20 and schedules the finish.
 */
package selvano.org.weltedex.gamemode.speedup;

import android.graphics.Color;
import android.view.View;
import org.weltedex.app.AppDrawables;
import org.weltedex.app.AppStrings;
import selvano.org.weltedex.gamemode.activity.P_Game_MainActivity;
import obtaza.task.ResultCallback;

class MemoryAllocationCallback implements ResultCallback<Void> {

	final GameSpeedDialog dialog;

	MemoryAllocationCallback(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onResult(Void v) {
		dialog.memoryAllocationTitle.setTextColor(Color.BLACK);
		dialog.memoryAllocationContent.setTextColor(Color.BLACK);
		// The model MemoryAllocationTask applied; any value without a case, such as the default 0,
		// leaves the empty text set by resetViews.
		switch (P_Game_MainActivity.speedModel) {
		case 2:
			dialog.memoryAllocationContent.setText(AppStrings.game_equal_model);
			break;
		case 3:
			dialog.memoryAllocationContent.setText(AppStrings.game_low_model);
			break;
		case 1:
			dialog.memoryAllocationContent.setText(AppStrings.game_hight_model);
			break;
		}
		dialog.memoryAllocationProgress.setVisibility(View.GONE);
		dialog.memoryAllocationImg.setImageResource(AppDrawables.btn_check_buttonless_on);
		dialog.memoryAllocationImg.setVisibility(View.VISIBLE);
		// 80 plus 20 gives 100, which animateNumber skips. Message 5 draws 100 instead.
		dialog.progressValue += 20;
		dialog.animateNumber(dialog.progressValue);
		// step is 4 here, so this sets the success text and posts message 5.
		dialog.scheduleNextStep();
	}
}
