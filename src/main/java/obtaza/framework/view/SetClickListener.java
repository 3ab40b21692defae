/*
 * Handles the add/remove button of PlugSettingFragment. A type 3 item whose package is missing
 * opens its download link; otherwise disabled items are installed through their owner, enabled
 * type 3 items open the system uninstall screen and other enabled items are uninstalled through
 * their owner. The fragment's callback fires in every case.
 */
package obtaza.framework.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import obtaza.lib.AppActions;

class SetClickListener implements View.OnClickListener {
	final PlugSettingFragment fragment;

	SetClickListener(PlugSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 如果是纯apk应用需要检查是否安装
		boolean install = false;
		if (fragment.plug.getItemType() == 3) {
			try {
				fragment.getActivity().getPackageManager()
						.getPackageInfo(fragment.plug.packageName, 0);
				install = true;
			} catch (PackageManager.NameNotFoundException e) {
				install = false;
				fragment.startDownload(fragment.plug.apkUrl);
			}
		} else {
			install = true;
		}

		if (install) {
			boolean enabled = fragment.plug.isEnabled();

			if (!enabled) {
				fragment.plug.getOwner().onItemInstall(fragment.plug);
				// The screen is updated at once with the new state.
				fragment.updateState(true);
			} else {
				if (fragment.plug.getItemType() == 3) {
					// No state update here; the fragment's onResume recomputes it when the
					// uninstall screen is left.
					Intent intent = AppActions.createUninstallIntent(fragment.plug.packageName);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					fragment.getActivity().startActivity(intent);
				} else {
					fragment.plug.getOwner().onItemUninstall(fragment.plug);
					fragment.updateState(false);
				}
			}
		}
		
		fragment.fireCallback();
	}
}
