package obtaza.main.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obtaza.lib.LogUtils;

public class RestartReveiver extends BroadcastReceiver {
	Context context;
	Runnable restartTask = new RestartDelayRunnable(this);

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.logDebug("onReceive",
				"RestartReveiver, action=" + intent.getAction());
		this.context = context;
		new Thread(restartTask).start();
	}

}
