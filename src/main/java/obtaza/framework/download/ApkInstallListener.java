package obtaza.framework.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import org.weltedex.master.R;

import obtaza.lib.AppActions;

class ApkInstallListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final String url;

	ApkInstallListener(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {

			AppActions.removeDeviceAdmin(context);
			Intent intent = AppActions.createViewIntent(url);
			// Needed because context may not be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
