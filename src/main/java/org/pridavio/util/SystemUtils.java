package org.pridavio.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class SystemUtils {

	public static final int sdkVersion = Build.VERSION.SDK_INT;

	/**
	 * 用浏览器打开下载地址
	 */
	public static Intent createDownloadIntent(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/**
	 * 当前应用的版本号，取不到时为 0
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 屏幕顶部整宽的悬浮条
	 */
	public static WindowManager.LayoutParams createOverlayParams(WindowManager wm) {
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		lp.format = PixelFormat.TRANSLUCENT;
		lp.gravity = Gravity.TOP;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		return lp;
	}

	public static boolean isNetworkAvailable(Context context) {
		return obtaza.network.NetworkUtils.isNetworkAvailable(context);
	}

	public static Intent createNetworkSettingsIntent() {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
