/*
 * Starts MainService, which shows the app grid dialog, when a broadcast carries this app's package
 * in its packname extra. The action is logged but not checked.
 */
package org.weltedex.quicklogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LaunchReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("quickLogin", "inteng action=" + intent.getAction());

		if ("org.weltedex.quicklogin".equals(intent.getStringExtra("packname"))) {
			context.startService(new Intent(context, MainService.class));
		}
	}

}
