/*
 * Runnable that starts TCService using the context of the given AppShortcutPlug.
 */
package obtaza.main.plugs;

import android.content.Intent;

import plug.speed.logic.TCService;

class SpeedServiceRunnable implements Runnable {
	final AppShortcutPlug plug;

	SpeedServiceRunnable(AppShortcutPlug appShortcutPlug) {
		plug = appShortcutPlug;
	}

	@Override
	public void run() {
		plug.context.startService(new Intent(plug.context, TCService.class));
	}
}
