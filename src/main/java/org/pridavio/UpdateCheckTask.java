/*
 * Fetches a VersionInfo JSON from UpdateManager.updateUrl in the background, wrapped by
 * UpdateManager's checking UI, then decides what to show. A higher remote versionCode means an
 * update; force == 1 brings a non-cancelable dialog, and otherwise UpdateManager.showResult
 * chooses between a dialog or toast and the listener.
 */
package org.pridavio;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import org.pridavio.util.HttpHelper;

class UpdateCheckTask extends AsyncTask<Void, Void, VersionInfo> {

	UpdateCallback listener;
	public UpdateCheckTask(UpdateCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		UpdateManager.showCheckingUi();
	}

	@Override
	protected VersionInfo doInBackground(Void... params) {
		VersionInfo info = null;
		try {
			// Any exception leaves info null, which onPostExecute reports as status 2.
			info = HttpHelper.fetchJson(UpdateManager.updateUrl, null, VersionInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}


	@Override
	protected void onPostExecute(VersionInfo info) {
		boolean update = false;
		UpdateManager.hideCheckingUi();
		// Clearing the shared reference lets UpdateManager start a new check.
		UpdateManager.updateTask = null;
		if (info != null) {
			SBInterface.log(info.toString());
			update = info.versionCode > UpdateManager.currentVersionCode;
			// With showResult, the user sees the outcome and the listener is not called.
			if (UpdateManager.showResult) {
				if (!update) {
					Toast.makeText(UpdateManager.context, "亲，已经是最新版本！", Toast.LENGTH_SHORT).show();
				}
				else {
					if (info.force == 1) {
						showForceDialog(info);
					}
					else {
						AlertDialog  dialog = new AlertDialog.Builder(UpdateManager.context).setTitle("版本更新！")
								.setMessage(info.updateInfo)
								.setNegativeButton("下次更新", null)
								.setPositiveButton("马上更新", new UpdateClickListener(this, info))
								.create();
						// The system-alert window type lets the dialog appear above other windows
						// without an Activity window token.
						dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
						dialog.show();
					}	
				}	
			}	
			else {
				// Without showResult only a forced update interrupts; every other case reaches the
				// listener with status 1 for a newer version and 0 otherwise.
				if (update && info.force == 1) {
					showForceDialog(info);
				}
				else {
					if (listener != null) {
						listener.onUpdateChecked(info.force == 1, update ? 1 : 0, info);
					}
				}
			}
		}
		else {
			Toast.makeText(UpdateManager.context, "亲，暂无更新！", Toast.LENGTH_SHORT).show();
			if (listener != null) {
				// Status 2 means no version info was obtained.
				listener.onUpdateChecked(false, 2, null);
			}
		}
		super.onPostExecute(info);
	}

	/**
	 * Cannot be dismissed by back or an outside touch, leaving only the exit or update buttons.
	 */
	private void showForceDialog(final VersionInfo info) {
		Log.d("SBinterface", "showForceDialog");
		AlertDialog dialog = new AlertDialog.Builder(UpdateManager.context).setTitle("重大更新！")
				.setMessage(info.updateInfo)
				.setNegativeButton("暂时退出", new ExitClickListener(this))
				.setPositiveButton("马上更新", new ForceUpdateClickListener(this, info))
				.setCancelable(false)
				.create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}
}
