/*
 * Ends a restore by dismissing the popup adapter's loading dialog shown by ReversionClickListener;
 * nothing is reloaded.
 */
package galralix.org.weltedex.filebackup.adapter;

import galralix.org.weltedex.task.ResultCallback;

class ReversionCallback implements ResultCallback<Void> {
	
	final ReversionClickListener clickListener;
	
	ReversionCallback(ReversionClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResult(Void result) {
		clickListener.adapter.loadingDialog.dismiss();
	}

}
