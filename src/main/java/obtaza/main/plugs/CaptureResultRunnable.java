/*
 * Runs on the service handler after a capture attempt. It shows a toast with the saved image path,
 * or a failure message when ScreenShotPlug.lastImagePath is blank, then lets the float view show
 * again.
 */
package obtaza.main.plugs;

import android.widget.Toast;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;
import obtaza.main.view.FloatView;

class CaptureResultRunnable implements Runnable {

	final ScreenShotPlug plug;

	CaptureResultRunnable(ScreenShotPlug plug) {
		this.plug = plug;
	}

	@Override
	public void run() {
		// The % in the success text is replaced with the full image path.
		String info = SystemUtils.isBlank(ScreenShotPlug.lastImagePath) ? plug.resources.getString(R.string.screenshot_failed)
				: plug.resources.getString(R.string.screenshot_suc).replace("%",
						ScreenShotPlug.lastImagePath);
		LogUtils.logDebug("Plug", "writeImageFile,file=" + ScreenShotPlug.lastImagePath);
		LogUtils.logDebug("Plug", "Toast.makeText");

		Toast.makeText(plug.context, info, Toast.LENGTH_SHORT).show();

		LogUtils.logDebug("Plug", "screen shot suc="+!SystemUtils.isBlank(ScreenShotPlug.lastImagePath)+", show float...");
		// Clears the keep-hidden flag set in ScreenShotPlug.onAction before making the float view
		// visible.
		FloatView.getInstance().setKeepHidden(false);
		FloatView.getInstance().setVisible(true);
	}

}
