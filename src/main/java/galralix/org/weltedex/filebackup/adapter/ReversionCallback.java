package galralix.org.weltedex.filebackup.adapter;

import galralix.org.weltedex.task.ResultCallback;

class ReversionCallback implements ResultCallback<Void> {
	
	final ReversionClickListener outer;
	
	ReversionCallback(ReversionClickListener outer) {
		this.outer = outer;
	}

	/**
	 * Only hides the loading dialog. The popup list keeps its current items.
	 */
	@Override
	public void onResult(Void result) {
		outer.adapter.loadingDialog.dismiss();
	}

}
