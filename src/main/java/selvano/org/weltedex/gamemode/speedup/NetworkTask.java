/*
 * Does no work and returns null. The network step's real check happens in NetworkCallback.
 */
package selvano.org.weltedex.gamemode.speedup;

import obtaza.task.Loader;

class NetworkTask implements Loader<Void>{

	final GameSpeedDialog dialog;
	NetworkTask(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	public Void load() {
		return null;
	}
}
