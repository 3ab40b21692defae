package obtaza.main.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obtaza.lib.LU;

public class ShowFloatReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LU.logDebug("onReceive","ShowFloatReceiver,action = "+intent.getAction());
	}

}
