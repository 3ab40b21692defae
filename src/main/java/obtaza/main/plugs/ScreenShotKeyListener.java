/*
 * Back-key handler for the shot dialog. It closes the dialog, shows the plug view again and
 * releases the float view's keep-hidden flag, consuming the key. Other keys pass through.
 */
package obtaza.main.plugs;

import android.content.DialogInterface;
import android.view.KeyEvent;

import obtaza.main.view.FloatView;

class ScreenShotKeyListener implements DialogInterface.OnKeyListener {
	final ScreenShotDialogRunnable owner;
	ScreenShotKeyListener(ScreenShotDialogRunnable screenShotDialogRunnable) {
		this.owner = screenShotDialogRunnable;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			dialog.dismiss();
			owner.plug.view.setVisible(true);
			FloatView.getInstance().setKeepHidden(false);
			return true;
		}
		return false;
	}
	
}
