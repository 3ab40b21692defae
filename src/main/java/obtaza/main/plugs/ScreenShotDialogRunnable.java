/*
 * Shows a small floating dialog with a shot button near the top centre of the screen, in a system
 * alert window. Touches outside the dialog pass through to what lies behind. Tapping the button
 * hands off to ShotButtonClickListener, and the back key hands off to ScreenShotKeyListener.
 */
package obtaza.main.plugs;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.lib.LogUtils;

class ScreenShotDialogRunnable implements Runnable {
	
	final ScreenShotPlug plug;
	
	ScreenShotDialogRunnable(ScreenShotPlug plug) {
		this.plug = plug;
	}
	
	@Override
	public void run() {
		LogUtils.logDebug("Plug", "go to shotscreen。。。");
		Dialog dialog = new Dialog(plug.context, R.style.ScreenShotDialog);
		Window window = dialog.getWindow();
		View view = LayoutInflater.from(plug.context).inflate(R.layout.plug_shotscreen, null);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;  
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;  
		params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL; 

		params.type =WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		// FLAG_NOT_TOUCH_MODAL sends touches outside the dialog to the windows behind it.
		// Assigning the field replaces any flags set before.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// The offset uses the longer screen side, so it is the same in either orientation.
		// Example: 1280x720 gives 1280*3/5 = 768 pixels.
		params.y=Math.max(BaseService.getWindowManager().getDefaultDisplay().getHeight(), BaseService.getWindowManager().getDefaultDisplay().getWidth())*3/5;
		
		window.setContentView(view);
		dialog.show();
		// The listener gets the view and the dialog so it can hide and dismiss them before
		// capturing.
		view.findViewById(R.id.btn_shot_screen).setOnClickListener(new ShotButtonClickListener(this, view, dialog));

		dialog.setOnKeyListener(new ScreenShotKeyListener(this));
	}
}
