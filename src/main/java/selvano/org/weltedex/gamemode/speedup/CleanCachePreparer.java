/*
 * Adds the cache step's 20 points to the shared progress and animates the new value, for example
 * from 40 to 60.
 */
package selvano.org.weltedex.gamemode.speedup;

import obtaza.task.Preparer;

class CleanCachePreparer implements Preparer<Void>{
	final GameSpeedDialog dialog;
	CleanCachePreparer(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void prepare() {
		dialog.progressValue += 20;
		dialog.animateNumber(dialog.progressValue);
	}

}
