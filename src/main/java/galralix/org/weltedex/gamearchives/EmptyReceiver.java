/*
 * Broadcast receiver tied to a BaseActivity whose onReceive does nothing, so any broadcast
 * delivered to it has no effect.
 */
package galralix.org.weltedex.gamearchives;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class EmptyReceiver extends BroadcastReceiver {
	final BaseActivity activity;
	EmptyReceiver(BaseActivity activity) {
		this.activity =activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
