/*
 * Once the user confirms, closes the dialog, shows a progress indicator and queues a
 * DeleteFilesTask, which reaches the fragment through this listener and its parent.
 */
package obtaza.main.plugs;

import android.content.DialogInterface;

import obtaza.framework.page.BaseService;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteClickListener parent;
	
	DeleteConfirmListener(DeleteClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		BaseService.showDefaultProgress();
		BaseService.registerTask(new DeleteFilesTask(this));
	}
	
}
