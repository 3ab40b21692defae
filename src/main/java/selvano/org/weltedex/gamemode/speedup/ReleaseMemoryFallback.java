package selvano.org.weltedex.gamemode.speedup;

import obtaza.task.Preparer;

class ReleaseMemoryFallback implements Preparer<String[]>{
	final GameSpeedDialog dialog;
	ReleaseMemoryFallback(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void prepare() {
		// Runs before ProcessCountTask, so progress reads 20 while processes are killed.
		dialog.progressValue += 20;
		dialog.animateNumber(dialog.progressValue);
	}

}
