/*
 * Handles the close button by broadcasting an action intent through the dialog's service and then
 * dismissing the dialog. MainDialog takes the same steps on the back key.
 */
package org.weltedex.quicklogin;

import android.content.Intent;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final MainDialog dialog;

	CloseClickListener(MainDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		final Intent broadcast = new Intent("obtaza.main.logic.AppShowReceiver");
		this.dialog.service.sendBroadcast(broadcast);
		this.dialog.dismiss();
	}
	
}
