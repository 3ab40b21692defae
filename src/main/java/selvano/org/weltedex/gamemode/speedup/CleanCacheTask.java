/*
 * Frees storage through the shared StorageCleaner for the dialog's context and returns null,
 * because the callback needs no result.
 */
package selvano.org.weltedex.gamemode.speedup;

import selvano.org.weltedex.gamemode.system.StorageCleaner;
import obtaza.task.Loader;

class CleanCacheTask implements Loader{
	final GameSpeedDialog dialog;
	CleanCacheTask(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public Object load() {
		StorageCleaner.getInstance(dialog.getContext()).freeStorage();
		return null;
	}

}
