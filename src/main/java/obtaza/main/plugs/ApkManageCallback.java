/*
 * Listens for BaseService UI refresh messages on behalf of ApkManageFragment. Message 104, which
 * DeleteFilesTask sends after deleting, refreshes the found-count status and dismisses the
 * progress shown by DeleteConfirmListener; other messages are left unhandled.
 */
package obtaza.main.plugs;

import android.os.Message;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.MessageListener;

class ApkManageCallback implements MessageListener {

	final ApkManageFragment fragment;

	ApkManageCallback(ApkManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMessage(Message msg) {
		boolean handled = false;
		switch (msg.what) {
		case 104: {//有文件被删除
			fragment.onDataChanged();
			fragment.updateStatus(3, 0);
			BaseService.dismissProgress();
			handled = true;
		}
			break;
		default:
			break;
		}
		return handled;
	}
}
