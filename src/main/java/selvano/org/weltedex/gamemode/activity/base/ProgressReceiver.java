/*
 * Shows progress strings broadcast under the "org.weltedex.gamemode" action in the activity's
 * progress text. When the string contains "100", it switches the hint to the success message.
 */
package selvano.org.weltedex.gamemode.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.weltedex.app.AppStrings;

final class ProgressReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	ProgressReceiver(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String progress = bundle.getString("currentprogcess");

		activity.progressText.setText(progress);
		if (progress.contains("100")) {
			activity.progressHint
					.setText(AppStrings.gamemode_app_loading_success);
		}
	}

}
