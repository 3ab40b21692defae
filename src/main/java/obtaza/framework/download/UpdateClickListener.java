package obtaza.framework.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import org.weltedex.master.R;

import obtaza.lib.AppActions;
import obtaza.main.logic.MainService;

class UpdateClickListener implements DialogInterface.OnClickListener {

	private final String url;
	private final Context context;

	UpdateClickListener(Context context, String downURL) {
		this.context = context;
		this.url = downURL;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Device admin is removed before the download page opens. NEW_TASK is required to start an
		// activity from a non-activity context. Any failure shows a toast, and the app exits only
		// after startActivity succeeds.
		try {
			AppActions.removeDeviceAdmin(context);
			Intent intent = AppActions.createViewIntent(url);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			MainService.exit();
		} catch (Exception e) {
			Toast.makeText(context, R.string.download_failed, Toast.LENGTH_SHORT)
					.show();
		}

	}

}
