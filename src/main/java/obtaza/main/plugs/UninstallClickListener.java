package obtaza.main.plugs;

import android.view.View;

import obtaza.lib.AppActions;
import obtaza.lib.LogUtils;

/**
 * Starts the system uninstall flow for a row's package through the adapter's context. Nothing is
 * refreshed here afterwards.
 */
class UninstallClickListener implements View.OnClickListener {
	final ScanAdAdapter adapter;
	private final ScanAdInfo info;

	UninstallClickListener(ScanAdAdapter adapter, ScanAdInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		LogUtils.logDebug("Plug", "start卸载。path=" + info.path + ",label=" + info.label
				+ ",packname=" + info.packageName);
		adapter.context.startActivity(AppActions.createUninstallIntent(info.packageName));
	}
}
