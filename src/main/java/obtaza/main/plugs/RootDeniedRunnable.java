/*
 * Shows an alert dialog saying root is needed. Its back button only closes it, and its other
 * button opens a web search for rooting help.
 */
package obtaza.main.plugs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.WindowManager;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

class RootDeniedRunnable implements Runnable {
	final ScreenShotPlug plug;
	RootDeniedRunnable(ScreenShotPlug plug) {
		this.plug = plug;
	}

	@Override
	public void run() {
		LogUtils.logDebug("Plug", "it's need root。");
		Dialog dialog = new AlertDialog.Builder(plug.context)
				.setTitle(R.string.error_exception)
				.setMessage(R.string.check_root_failed)
				.setNegativeButton(R.string.back, null)
				.setPositiveButton(R.string.how_to_root, new RootHelpClickListener(this))
				.create();
		// The system alert window type lets the dialog appear without an activity window; it needs
		// the system alert window permission.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}
	
}
