/*
 * Confirming the delete dialog closes it, shows the service's default progress indicator and
 * queues a DeleteFilesTask, which reaches the selected items through this listener's owner chain.
 */
package obtaza.main.plugs.datamanage;

import android.content.DialogInterface;

import obtaza.framework.page.BaseService;

class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
	final DeleteClickListener	owner;

	ConfirmDeleteListener(DeleteClickListener deleteClick)
	{
		owner = deleteClick;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		BaseService.showDefaultProgress();
		BaseService.registerTask(new DeleteFilesTask(this));
	}
}
