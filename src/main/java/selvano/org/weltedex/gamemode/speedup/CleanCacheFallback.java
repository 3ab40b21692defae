package selvano.org.weltedex.gamemode.speedup;

import obtaza.task.Preparer;

class CleanCacheFallback implements Preparer<Void>{
	final GameSpeedDialog dialog;
	CleanCacheFallback(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void prepare() {
		// Runs before CleanCacheTask, taking progress from 40 to 60.
		dialog.progressValue += 20;
		dialog.animateNumber(dialog.progressValue);
	}

}
