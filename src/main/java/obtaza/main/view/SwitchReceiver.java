/*
 * Receives the connectivity-change broadcasts that MainDialog registers on the panel's behalf. It
 * only logs the intent's action and changes no state.
 */
package obtaza.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obtaza.lib.LogUtils;

class SwitchReceiver extends BroadcastReceiver {
	final MainPopView owner;

	SwitchReceiver(MainPopView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.logDebug("Plug", "switchReceriver,intent.getAction()="
				+ intent.getAction());
	}
}
