/*
 * Turns the dialog's queued messages into steps. Codes 0 to 4 record the step number on the dialog
 * and start that step, and code 5 ends the run.
 */
package selvano.org.weltedex.gamemode.speedup;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;
import org.weltedex.app.AppStrings;

class GameSpeedHandler extends Handler {

	final GameSpeedDialog dialog;

	GameSpeedHandler(GameSpeedDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// step must be set before the step runs, because its callback calls scheduleNextStep,
			// which reads step.
			dialog.step = 0;
			dialog.runKillProcessStep();
			break;
		case 1:
			dialog.step = 1;
			dialog.showReleaseMemoryResult();
			break;
		case 2:
			dialog.step = 2;
			dialog.runCleanCacheStep();
			break;
		case 3:
			dialog.step = 3;
			dialog.runNetworkStep();
			break;
		case 4:
			dialog.step = 4;
			dialog.runMemoryAllocationStep();
			break;
		case 5:
			dialog.numberOne.setVisibility(View.VISIBLE);
			// Shows 100 as digit images: the hundreds image plus two zeros.
			dialog.numberTwo.setBackgroundResource(dialog.digitDrawables[0]);
			dialog.numberThree.setBackgroundResource(dialog.digitDrawables[0]);
			// If the dialog was closed some other way in the meantime, no game is launched and no
			// toast shows.
			if (dialog.isShowing()) {
				if (null != dialog.launchIntent) {
					dialog.getContext().startActivity(dialog.launchIntent);
					Toast.makeText(dialog.getContext(), "成功加速游戏:" + dialog.gameName, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(dialog.getContext(), AppStrings.lacunher_error, Toast.LENGTH_SHORT).show();
				}
				dialog.cancel();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
