/*
 * Adds the first step's 20 points to progress and animates it, from 0 to 20, before the apps are
 * counted.
 */
package selvano.org.weltedex.gamemode.speedup;

import obtaza.task.Preparer;

class ReleaseMemoryPreparer implements Preparer<String[]>{
	final GameSpeedDialog dialog;
	ReleaseMemoryPreparer(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void prepare() {
		dialog.progressValue += 20;
		dialog.animateNumber(dialog.progressValue);
	}

}
