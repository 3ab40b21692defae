/*
 * Shared static state and small helpers: SDK level and model, a Handler with two toast tasks that
 * AppActions posts after storing a context in appContext, and helpers for package activities,
 * folder sizes, overlay window parameters and size formatting. The static block runs on first use
 * of the class and the Handler binds to that thread's Looper, so first use must happen on a thread
 * with a Looper, normally the main thread.
 */
package obtaza.lib;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 部分特殊系统接口的安全调用工具
 * 
 */
public class SystemUtils {

	public static final int sdkVersion;

	public static final String model;

	/**
	 * Read by the toast tasks when they run, so callers set it just before posting one.
	 */
	static Context appContext;

	static Handler handler;

	public static Runnable securityErrorTask;

	public static Runnable exceptionTask;

	static {
		// Build.VERSION.SDK is the API level as a string, parsed here to an int.
		sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		model = Build.MODEL;

		handler = new Handler();
		securityErrorTask = new SecurityErrorToast();
		exceptionTask = new ExceptionToast();
	}

	/**获取版本号*/
	public static  final int getVersionCode(Context context)
			throws NameNotFoundException {
		return context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0).versionCode;
	}

	/**递归计算文件夹大小*/
	public static final long getFolderSize(File path) {
		long size = 0;
		File[] subs = path.listFiles();
		if (subs != null) {
			for (File sub : subs) {
				if (sub.isDirectory()) {
					size += getFolderSize(sub);
				} else {
					size += sub.length();
				}
			}
		}
		return size;
	}

	/**
	 * 获取悬浮界面的LayoutParams
	 */
	public static WindowManager.LayoutParams createOverlayParams(int width,
			int height) {
		WindowManager.LayoutParams param = new WindowManager.LayoutParams();
		param.flags = 0;
		param.format = PixelFormat.TRANSLUCENT; // 透明
		param.gravity = Gravity.CENTER;
		param.width = width;
		param.height = height;
		param.x = 0;
		param.y = 0;
		param.type = WindowManager.LayoutParams.TYPE_PHONE;
		return param;
	}

	/**
	 * 把数据流量（kb为单位）转化成Mb为单位的字符串
	 * */
	public static final String formatMegabytes(int kbytes) {
		// Divides by 1000 and keeps one truncated decimal, e.g. 2567 gives "2.5M".
		return new StringBuilder(String.valueOf(kbytes / 1000)).append(".")
				.append(kbytes % 1000 / 100).append("M").toString();
	}

	/**
	 * 把数据流量（byte为单位）转化成Mb为单位的字符串
	 * */
	public static final String formatMegabytesFromBytes(long bytes) {
		// The shift by 10 turns bytes into KB before formatting, e.g. 3145728 bytes gives 3072 and
		// then "3.0M".
		return formatMegabytes((int) (bytes >> 10));
	}

	public static final List<String> findMatchingActivities(PackageManager pm,
			String packageName, List<String> matches) {
		List<String> result = new ArrayList<String>(matches.size());
		try {
			PackageInfo packageInfo = pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			ActivityInfo[] activities = packageInfo.activities;
			if (activities != null) {
				for (ActivityInfo info : activities) {
					String activityName = info.name;
					for (String match : matches) {
						// Each prefix in matches is added at most once, when some activity name
						// starts with it; an unknown package leaves the list empty.
						if (activityName.startsWith(match)
								&& !result.contains(match)) {
							result.add(match);
							break;
						}
					}
				}
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().equals("");
	}

	public static boolean containsString(String[] array, String s) {
		boolean result = false;
		for (String value : array) {
			if (value.equals(s)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 把字节计的文件大小转化成kb为单位的字符串
	 * */
	public static final String formatKilobytes(long bytes) {
		// Same one-decimal truncation as formatMegabytes, e.g. 1536 bytes gives "1.5K".
		return new StringBuilder(String.valueOf(bytes / 1000)).append(".")
				.append(bytes % 1000 / 100).append("K").toString();
	}

	public static final String formatSize(long size) {
		// Sizes of at least 1048576 bytes, where the shift by 20 is above 0, are shown in M,
		// smaller ones in K.
		return (size >> 20) > 0 ? formatMegabytesFromBytes(size)
				: formatKilobytes(size);
	}
}
