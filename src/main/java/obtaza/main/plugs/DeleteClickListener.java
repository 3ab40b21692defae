/*
 * Handles the delete button. With nothing checked it shows a toast; otherwise it opens a dialog
 * whose text has the number of checked items in place of "%". Only "yes" goes on to
 * DeleteConfirmListener; "no" just closes the dialog.
 */
package obtaza.main.plugs;

import android.app.AlertDialog;
import android.view.View;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;

class DeleteClickListener implements View.OnClickListener {
	final ApkManageFragment fragment;

	DeleteClickListener(ApkManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.selected.size() == 0) {
			BaseService.showToast(R.string.no_item_select);
		} else {
			String message = fragment.getActivity().getResources().getString(R.string.delete_this_files)
					.replace("%", String.valueOf(fragment.selected.size()));
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity()).setMessage(message);
			builder.setNegativeButton(R.string.no, null);
			builder.setPositiveButton(R.string.yes, new DeleteConfirmListener(this));
			builder.show();
		}
	}
}
