package org.pridavio;

import android.content.DialogInterface;

import org.pridavio.util.SystemUtils;

/**
 * “马上更新”：打开下载地址
 */
class UpdateClickListener implements DialogInterface.OnClickListener {

	final UpdateCheckTask task;
	final VersionInfo info;

	UpdateClickListener(UpdateCheckTask task, VersionInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UpdateManager.context.startActivity(SystemUtils.createDownloadIntent(info.url));
	}
}
