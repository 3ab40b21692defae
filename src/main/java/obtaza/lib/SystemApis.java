/*
 * Static helpers that query memory, running, recent and launchable apps, change screen brightness
 * settings, and handle files. Both memory methods share one cached MemoryInfo that each call
 * refills, and the app-list methods turn ActivityManager and PackageManager results into ItemInfo
 * or ResolveInfo lists, skipping home, installer and system entries. Failures are mostly caught
 * and logged, and a fixed fallback value is returned.
 */
package obtaza.lib;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RecentTaskInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.view.View;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import obtaza.framework.page.ItemInfo;

public class SystemApis {

	/**
	 * Created on first use by either memory method and refilled by each call, so it holds the
	 * values of the latest call.
	 */
	private static ActivityManager.MemoryInfo memInfo;

	/**
	 * 获取总内存，返回的是KB为单位的数
	 * */
	public static long getTotalMemory(ActivityManager am) {
		// Stays 0 when /proc/meminfo cannot be read.
		long mem = 0;
		// From API 16 MemoryInfo carries the total; older versions read the first line of
		// /proc/meminfo, e.g. "MemTotal: 1024000 kB", whose second whitespace-separated token is
		// already in KB.
		if (SystemUtils.sdkVersion >=Build.VERSION_CODES.JELLY_BEAN) {
			mem = getTotalMemoryApi16(am);
		} else {
			FileReader fileReader;
			try {
				fileReader = new FileReader("/proc/meminfo");
				BufferedReader reader = new BufferedReader(fileReader, 8192);
				String[] strs = reader.readLine().split("\\s+");
				mem = Integer.valueOf(strs[1]);
				reader.close();
				fileReader.close();
				LogUtils.logDebug("apis", "total memory=" + mem);
			} catch (FileNotFoundException e) {
				LogUtils.logDebug("apis", e.toString());
				e.printStackTrace();
			} catch (IOException e) {
				LogUtils.logDebug("apis", e.toString());
				e.printStackTrace();
			}
		}
		return mem;
	}

	/**
	 * 获取剩余内存,返回的是KB为单位的数
	 * */
	public static long getAvailableMemory(ActivityManager am) {
		if (memInfo == null) {
			memInfo = new ActivityManager.MemoryInfo();
		}
		am.getMemoryInfo(memInfo);
		long availMem = memInfo.availMem;
		LogUtils.logDebug("apis", "availMem=" + availMem);
		// Shifting by 10 divides by 1024, turning bytes into KB, e.g. 2097152 bytes gives 2048.
		return availMem >> 10;
	}

	/**
	 * 获取应用程序信息，找不到时返回null
	 */
	public static ApplicationInfo getAppInfo(PackageManager packageManager,
			String packname, int flag) {
		ApplicationInfo appInfo = null;
		try {
			// A missing package prints the stack trace and yields null.
			appInfo = packageManager.getApplicationInfo(packname, flag);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo;
	}

	/**获取正在运行的非系统应用进程，并把名称和图标封装成对象集合返回*/
	public static List<ItemInfo> getRunningAppList(Context context) {
		List<ItemInfo> result = new ArrayList<ItemInfo>(20);
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = context.getPackageManager();
		List<RunningAppProcessInfo> recentAppList = am.getRunningAppProcesses();
		// processName is used as the package name; a process named like pkg:remote matches no
		// package, getAppInfo returns null and the entry is skipped.
		for (RunningAppProcessInfo info : recentAppList) {
			String packname = info.processName;
			LogUtils.logDebug("apis", "!!!!!!!!! RunningAppProcessInfo, packname=" + packname);
			// Settings, the phone app, the system process and this app are skipped by name, other
			// system apps by FLAG_SYSTEM below.
			if(!isSystemPackage(context, packname)){
				ApplicationInfo appInfo = getAppInfo(pm, packname,
						PackageManager.GET_META_DATA);
				if (appInfo != null
						&& (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					LogUtils.logDebug("apis",
							"@@@@@@@@@@ RunningAppProcessInfo, label="
									+ appInfo.loadLabel(pm));
					ItemInfo item = new ItemInfo();
					item.label = appInfo.loadLabel(pm);
					item.icon = appInfo.loadIcon(pm);
					item.packageName = packname;
					// type holds the app's uid here, while getRecentAppItems stores the task id in
					// the same field.
					item.type = appInfo.uid;
					item.className = appInfo.className;
					result.add(item);
				}
			}
		}
		return result;
	}

	private static boolean isSystemPackage(Context context,String packageName){
		return packageName.equals("com.android.settings")
				||packageName.equals("system")
				||packageName.equals(context.getPackageName())
				||packageName.equals("com.android.phone");

	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private static long getTotalMemoryApi16(ActivityManager am) {
		if (memInfo == null) {
			memInfo = new ActivityManager.MemoryInfo();
		}
		am.getMemoryInfo(memInfo);
		// totalMem is in bytes; the shift by 10 gives KB like the older path.
		return memInfo.totalMem >> 10;
	}

	/**
	 * 获取手机里已安装且可以启动的应用程序
	 */
	public static List<ApplicationInfo> getLaunchableApps(Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<ApplicationInfo> packages = packageManager
				.getInstalledApplications(PackageManager.GET_META_DATA);
		List<ApplicationInfo> resultInfos = new ArrayList<ApplicationInfo>(
				packages.size());
		for (ApplicationInfo applicationInfo : packages) {
			// An app counts as launchable when it has a launcher intent, so packages without one
			// are left out.
			if (packageManager
					.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
				resultInfos.add(applicationInfo);
			}
		}
		LogUtils.logDebug("apis", "getAllAppInfo, list len=" + packages.size()
				+ ", result len=" + resultInfos.size());
		return resultInfos;
	}

	/**
	 * 获取系统最近打开的应用列表
	 * 
	 * */
	public static List<ItemInfo> getRecentAppItems(Context context, int number) {
		// 0 or a negative count means a limit of 40; at most 64 recent tasks are read, so the list
		// never holds more than 64 items.
		if (number <= 0) {
			number = 40;
		}
		List<ItemInfo> result = new ArrayList<ItemInfo>(number);
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = context.getPackageManager();
		List<RecentTaskInfo> infos = am.getRecentTasks(64, 0);
		for (RecentTaskInfo recentTaskInfo : infos) {
			Intent intent = recentTaskInfo.baseIntent;
			// A task whose base intent is MAIN with the HOME category is the launcher and is
			// skipped.
			boolean isHomeApp = false;
			String action = intent.getAction();
			if (!SystemUtils.isBlank(action)
					&& action.equals(Intent.ACTION_MAIN)) {
				Set<String> categories = intent.getCategories();
				if (categories != null) {
					for (String catagory : categories) {
						if (catagory.equals(Intent.CATEGORY_HOME)) {
							isHomeApp = true;
							break;
						}
					}
				}
			}
			if (isHomeApp) {
				continue;
			}
			// Tasks resolving to no activity, and the package installer, are skipped without
			// counting toward the limit.
			ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
			if (resolveInfo != null) {
				String packName = resolveInfo.activityInfo.packageName;
				if (!packName.equals("com.android.packageinstaller")) {
					ItemInfo info = new ItemInfo();
					info.type = recentTaskInfo.id;
					info.packageName = packName;
					info.label = resolveInfo.loadLabel(pm);
					info.icon = resolveInfo.loadIcon(pm);
					info.className = resolveInfo.activityInfo.name;
					result.add(info);
				}
			}
			// Checked after each task, so the loop stops as soon as the list reaches number.
			if (result.size() >= number) {
				break;
			}
		}
		return result;
	}

	/**
	 * 获取系统最近打开的程序列表
	 * 
	 * */
	public static List<ResolveInfo> getRecentLauncherApps(Context context,
			int number) {
		// Same filtering and limit as getRecentAppItems, but the ResolveInfo is returned instead
		// of an ItemInfo.
		if (number <= 0) {
			number = 40;
		}
		List<ResolveInfo> result = new ArrayList<ResolveInfo>(number);

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = context.getPackageManager();
		List<RecentTaskInfo> infos = am.getRecentTasks(64, 0);
		for (RecentTaskInfo recentTaskInfo : infos) {
			Intent intent = recentTaskInfo.baseIntent;
			boolean isHomeApp = false;
			String action = intent.getAction();
			if (!SystemUtils.isBlank(action)
					&& action.equals(Intent.ACTION_MAIN)) {
				Set<String> categories = intent.getCategories();
				if (categories != null) {
					for (String catagory : categories) {
						if (catagory.equals(Intent.CATEGORY_HOME)) {
							isHomeApp = true;
							break;
						}
					}
				}
			}
			if (isHomeApp) {
				continue;
			}
			ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
			if (resolveInfo != null) {
				String temp = (String) resolveInfo.loadLabel(pm);
				String packName = resolveInfo.activityInfo.packageName;
				if (!packName.equals("com.android.packageinstaller")) {
					result.add(resolveInfo);
				}
			}
			if (result.size() >= number) {
				break;
			}
		}
		return result;
	}

	/**
	 * 把屏幕亮度保存到亮度值变量中去
	 * 
	 * @param brightness
	 * 
	 * */
	public static void setScreenBrightness(ContentResolver resolver,
			int brightness) {

		Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
				brightness);
		// Observers of the brightness setting are notified so they pick up the new value.
		resolver.notifyChange(uri, null);
	}

	/**
	 * 设置是否启用自动亮度调节模式
	 * 
	 * */
	public static void setAutoBrightness(ContentResolver resolver,
			boolean isAutoBrightness) {
		int mode = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		if (!isAutoBrightness) {
			mode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
		}
		Settings.System.putInt(resolver,
				Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
	}

	/***
	 * 从raw中提取二进制可执行文件并设置为可执行
	 * 
	 * */
	public static void installRawExecutable(Context context, String fileName,
			int resId) {
		// Any old copy is deleted first, then the raw resource is copied in 4 KB chunks into the
		// app's private files directory.
		context.deleteFile(fileName);
		FileOutputStream fos;
		try {
			fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			InputStream in = context.getResources().openRawResource(resId);
			byte[] buffer = new byte[4 * 1024];
			int byteCount = in.read(buffer);
			while (byteCount > 0) {
				fos.write(buffer, 0, byteCount);
				byteCount = in.read(buffer);
			}

			fos.close();
			in.close();
			String filePath = context.getFilesDir() + "/" + fileName;
			// Mode 555 gives read and execute to everyone and write to no one; the command is
			// started without waiting for it to finish.
			String commandTxt = "chmod 555 " + filePath;
			LogUtils.logDebug("apis", commandTxt);
			Runtime.getRuntime().exec(commandTxt);// 运行命令
		} catch (FileNotFoundException e) {
			LogUtils.logDebug("apis",
					"moveFileFromRawToData," + e.toString());
			e.printStackTrace();
		} catch (IOException e) {
			LogUtils.logDebug("apis",
					"moveFileFromRawToData," + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * 设置某个视图的亮度，这里只设置非自动亮度
	 * 
	 * @param view
	 *            要设置亮度的sufaceview
	 * @param brightness
	 *            要设置的亮度值 */
	public static void setViewBrightness(WindowManager wm, View view,
			int brightness) {

		WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view
				.getLayoutParams();
		// E.g. 128 gives about 0.502 and 255 about 1.0, within the 0 to 1 range that
		// screenBrightness uses.
		layoutParams.screenBrightness = 0.003921569f * Float.valueOf(brightness);
		wm.updateViewLayout(view, layoutParams);

	}

	/**
	 * 查询是否启用了自动亮度调节模式
	 * */
	public static boolean isAutoBrightness(ContentResolver resolver) {
		boolean isAutomicBrightness = true;
		int mode = 0;
		try {
			mode = Settings.System.getInt(resolver,
					Settings.System.SCREEN_BRIGHTNESS_MODE);
			isAutomicBrightness = (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		} catch (SettingNotFoundException e) {
			e.printStackTrace();
			// A missing setting counts as manual mode.
			isAutomicBrightness = false;
		}

		return isAutomicBrightness;
	}

	/**
	 * 递归删除文件或文件夹
	 * 
	 * @param path
	 * */
	public static final boolean deleteRecursively(File path) {
		boolean result = false;
		if (path != null && path.exists()) {
			File[] subs;
			// Children are deleted first because a non-empty directory cannot be deleted; only the
			// outcome for the top path is returned.
			if (path.isDirectory()) {
				subs = path.listFiles();
				for (File sub : subs) {
					deleteRecursively(sub);
				}
			}
			result = path.delete();
		}
		return result;
	}

	/**
	 * 获取屏幕亮度值，读取失败时返回30
	 * */
	public static int getScreenBrightness(ContentResolver resolver) {
		int brightness = 30;
		try {
			brightness = Settings.System.getInt(resolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (SettingNotFoundException e) {
			e.printStackTrace();
		}

		return brightness;
	}
}
