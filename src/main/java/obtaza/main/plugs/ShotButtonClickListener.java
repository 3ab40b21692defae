/*
 * Shot-button handler. It hides the dialog's view and dismisses the dialog, then starts the plug's
 * capture task on a new thread.
 */
package obtaza.main.plugs;

import android.app.Dialog;
import android.view.View;

class ShotButtonClickListener implements View.OnClickListener{
	private final View shotView;
	private final Dialog shotDialog;
	final ScreenShotDialogRunnable owner;
	ShotButtonClickListener(ScreenShotDialogRunnable runnable, View view, Dialog dialog) {
		this.owner = runnable;
		shotView = view;
		shotDialog = dialog;
	}
	@Override
	public void onClick(View v) {
		shotView.setVisibility(View.GONE);
		shotDialog.dismiss();
		new Thread(owner.plug.captureTask).start();
	}
}
