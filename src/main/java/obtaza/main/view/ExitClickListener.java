/*
 * Shows an exit confirmation dialog on click. The positive button hands off to
 * ExitConfirmListener, and the negative button has no listener, so it only dismisses the dialog.
 */
package obtaza.main.view;

import android.app.AlertDialog;
import android.view.View;

import org.weltedex.master.R;

class ExitClickListener implements View.OnClickListener {
	final SettingMainFragment owner;

	ExitClickListener(SettingMainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
		builder.setTitle(R.string.exit);
		builder.setMessage(R.string.exit_point);
		builder.setPositiveButton(this.owner.getString(R.string.sure), new ExitConfirmListener(this));
		builder.setNegativeButton(this.owner.getString(R.string.back), null);
		builder.show();
	}
}
