/*
 * Handles the delete dialog's cancel choice by cancelling the dialog, so no backup is deleted and
 * nothing is reloaded.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	
	final DeleteClickListener deleteListener;
	
	CancelClickListener(DeleteClickListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
