/*
 * Handles the delete button. With nothing selected it shows a toast; otherwise it asks for
 * confirmation with the selection count and leaves the deletion to ConfirmDeleteListener when
 * "yes" is pressed.
 */
package obtaza.main.plugs.datamanage;

import android.app.AlertDialog;
import android.view.View;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;

class DeleteClickListener implements View.OnClickListener
{
	final ScanFragment	owner;

	DeleteClickListener(ScanFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View view)
	{
		if (owner.selectedItems.size() == 0)
		{
			BaseService.showToast(R.string.no_item_select);
		}
		else
		{
			String message = owner.getHostContext().getResources().getString(R.string.delete_this_files)
					.replace("%", String.valueOf(owner.selectedItems.size()));
			new AlertDialog.Builder(owner.getHostContext()).setMessage(message).setNegativeButton(R.string.no, null)
					.setPositiveButton(R.string.yes, new ConfirmDeleteListener(this)).show();
		}
	}
}
