/*
 * Receives device-admin broadcasts for this app and forwards enable and disable events to one
 * static AdminListener set through setCallback; other actions only reach the base receiver.
 */
package obtaza.lib;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class AdminChangedReceiver extends DeviceAdminReceiver {

	/**
	 * Shared by every receiver instance; the last setCallback wins, and null stops forwarding.
	 */
	private static AdminListener callback;
	public static String logTag="onReceive";

	/**
	 * 设置设备管理激活状态变化的回调
	 * */
	public static void setCallback(AdminListener callback) {
		AdminChangedReceiver.callback = callback;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogUtils.logDebug(logTag, "action=" + action);
		super.onReceive(context, intent);
		if (callback != null) {
			if (action.equals(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED))// 被激活
			{
				callback.onDeviceAdminEnabled();
			} else if (action.equals(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED))// 取消激活会触发这个.
			{
				callback.onDeviceAdminDisabled();
			}
		} else {
			super.onReceive(context, intent);
		}
	}
}
