package org.pridavio;

import android.content.DialogInterface;

/**
 * 强制更新的“暂时退出”
 */
class ExitClickListener implements DialogInterface.OnClickListener {

	final UpdateCheckTask task;

	ExitClickListener(UpdateCheckTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (task.listener != null) {
			task.listener.onCheckFinished();
		}
	}
}
