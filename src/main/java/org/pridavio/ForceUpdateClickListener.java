package org.pridavio;

import android.content.DialogInterface;

/**
 * 强制更新的“马上更新”：打开下载地址后退出
 */
class ForceUpdateClickListener extends UpdateClickListener {

	ForceUpdateClickListener(UpdateCheckTask task, VersionInfo info) {
		super(task, info);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		new ExitClickListener(task).onClick(dialog, which);
	}
}
