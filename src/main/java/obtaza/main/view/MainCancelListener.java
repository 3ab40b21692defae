/*
 * Restores the floating view once the main panel's dialog is cancelled, whether by a touch outside
 * it or by onHide.
 */
package obtaza.main.view;

import android.content.DialogInterface;

class MainCancelListener implements DialogInterface.OnCancelListener {
	final MainPopView owner;

	MainCancelListener(MainPopView owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		FloatView.getInstance().setVisible(true);
	}
}
