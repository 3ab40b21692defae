package obtaza.main.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obtaza.lib.LogUtils;

public class ShowFloatReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.logDebug("onReceive","ShowFloatReceiver,action = "+intent.getAction());
	}

}
