/*
 * On confirm, removes this app's device-admin status first and then opens the uninstall screen for
 * its own package. The order matters because Android blocks uninstalling an app while it is an
 * active device admin.
 */
package obtaza.main.view;

import android.content.Context;
import android.content.DialogInterface;

import obtaza.lib.AppActions;

class UninstallConfirmListener implements DialogInterface.OnClickListener {
	final MoreSettingFragment owner;
	private final Context context;

	UninstallConfirmListener(MoreSettingFragment owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppActions.removeDeviceAdmin(this.context);
		this.owner.getActivity().startActivity(AppActions.createUninstallIntent(this.context.getPackageName()));
	}
}
