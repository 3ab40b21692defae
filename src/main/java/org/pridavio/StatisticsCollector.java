package org.pridavio;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 使用统计：每天上传一次设备信息，上传失败的记录保存在 StatisticsDatabase 中下次一起上传
 */
class StatisticsCollector {

	static void init(Context context) {
		SharedPreferences sp = context.getSharedPreferences("sblibconfig", Context.MODE_PRIVATE);
		if (System.currentTimeMillis() - sp.getLong("collection_time", 0) >= 1000 * 60 * 60 * 24) {
			ArrayList<DeviceInfo> list = new ArrayList<DeviceInfo>();
			List<DeviceInfo> saved = StatisticsDatabase.loadStatistics(context);
			if (saved != null) {
				list.addAll(saved);
			}
			list.add(collectDeviceInfo(context));
			new StatisticsUploadTask(context).execute(list);
		}
	}

	static DeviceInfo collectDeviceInfo(Context context) {
		DeviceInfo info = new DeviceInfo();
		info.imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		info.channelNo = context.getPackageName();
		info.useTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		info.deviceLanguage = Locale.getDefault().getLanguage();
		info.deviceModel = Build.MODEL;
		info.systemVersion = Build.VERSION.RELEASE;
		info.softName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			info.softVersion = pi.versionName;
		} catch (Exception e) {
			info.softVersion = "未知";
		}
		return info;
	}
}
