/*
 * Makes the floating view visible again when the recent-tasks dialog is cancelled, including by a
 * touch outside it.
 */
package obtaza.main.view;

import android.content.DialogInterface;

class RecentCancelListener implements DialogInterface.OnCancelListener {
	final RecentTaskView owner;

	RecentCancelListener(RecentTaskView owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		FloatView.getInstance().setVisible(true);
	}
}
