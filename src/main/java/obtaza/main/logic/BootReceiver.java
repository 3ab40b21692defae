package obtaza.main.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obtaza.lib.ConfigPrefs;
import obtaza.lib.LogUtils;

public class BootReceiver extends BroadcastReceiver {
	public static String logTag = "onReceive";
	public static String bootAction = "bootrun";
	private static String switchKey = "bootrun";

	private Runnable bootTask = new BootRunnable(this);

	public static void setBootEnabled(Context context, boolean isEnabled) {
		ConfigPrefs.saveConfigInt(context, "switch", switchKey, isEnabled ? 1 : 0);
	}

	public static boolean isBootEnabled(Context context) {
		return ConfigPrefs.getConfigInt(context, "switch", switchKey) > 0;
	}

	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.logDebug(logTag, "RebootReceiver,intent action="
				+ intent.getAction());
		this.context = context;
		new Thread(bootTask).start();
	}
}
