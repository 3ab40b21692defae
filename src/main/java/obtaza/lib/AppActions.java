/*
 * Builds intents for system screens and starts other apps or actions, falling back through several
 * launch routes and posting a toast through SystemUtils when all fail. It also requests or removes
 * device-admin rights tied to AdminChangedReceiver, and reads the label and icon of an apk file
 * into static fields that getAppLabel and getAppIcon return, so loadPackageLabelAndIcon must run
 * before those getters give anything.
 */
package obtaza.lib;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 获取程序的某些系统信息
 * */
public class AppActions {

	/**
	 * Set only by loadPackageLabelAndIcon and never cleared, so after a failed parse or an apk
	 * without an icon the value from an earlier call remains.
	 */
	private static Drawable appIcon;
	private static CharSequence appLabel;

	public static Intent createWirelessSettingsIntent() {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		ComponentName componentName = new
				ComponentName("com.android.phone","com.android.phone.Settings");
		intent.setComponent(componentName);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	public static Intent createViewIntent(String uri) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
	}

	/**
	 * 取消该应用程序的设备管理身份
	 */
	public static void removeDeviceAdmin(Context context) {
		DevicePolicyManager dpm = (DevicePolicyManager) context
				.getSystemService(Context.DEVICE_POLICY_SERVICE);
		ComponentName componentName = new ComponentName(context,
				AdminChangedReceiver.class);
		if (dpm.isAdminActive(componentName)) {
			dpm.removeActiveAdmin(componentName);
		}
	}

	public static void launchApp(Context context,ApplicationInfo info){
		// 先用getLaunchIntentForPackage启动
		try {
			LogUtils.logDebug("apis",
					"startOtherApp：getLaunchIntentForPackage,ApplicationInfo.packname = "
							+ info.packageName);
			// getLaunchIntentForPackage returns null for a package without a launcher activity, so
			// addFlags throws and control moves to the second route in the catch block.
			Intent intent = context.getPackageManager()
					.getLaunchIntentForPackage(info.packageName);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			// 失败后用setPackage的方式启动
			LogUtils.logDebug("apis",
					"startOtherApp：setPackage,ApplicationInfo.packname = "
							+ info.packageName);
			Intent resolveIntent = new Intent();
			resolveIntent.setAction(Intent.ACTION_MAIN);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(info.packageName);
			resolveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(resolveIntent);
			} catch (SecurityException exception) {
				SystemUtils.appContext = context;
				SystemUtils.handler.post(SystemUtils.securityErrorTask);
			} catch (Exception exception2) {
					// 再失败则把包名当作action启动
				try {
					LogUtils.logDebug("apis",
							"startOtherApp：startOtherAppWithAction,ApplicationInfo.packname = "
									+ info.packageName);
					// Third route: the package name is used as an intent action, e.g. a.b becomes
					// new Intent("a.b"), tried as an activity and then as a service.
					startActionOrService(context,info.packageName);
				} catch (Exception exception3) {
					LogUtils.logDebug("apis", exception3.toString());
					SystemUtils.appContext = context;
					SystemUtils.handler.post(SystemUtils.exceptionTask);
				}
			}
		}

	}

	/**
	 * 发请求激活设备管理
	 * @param explain 解释
	 * */
	public static void requestDeviceAdmin(Context context, String explain) {
		// 请求超级管理员权限的Activity
		ComponentName cn = new ComponentName(context, AdminChangedReceiver.class);
		Intent intent = new Intent(
				DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);// Intent
		// Action
		// 必须是android.app.action.ADD_DEVICE_ADMIN
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, cn); // 该你管理员的控制类
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, explain);
		// The system screen shows the explanation; once the user accepts, AdminChangedReceiver
		// gets the enable broadcast and calls the AdminListener.
		context.startActivity(intent);
	}

	public static Intent createUninstallIntent(String packageName) {
		return new Intent(Intent.ACTION_DELETE, Uri.parse("package:"
				+ packageName));
	}

	public static Drawable getAppIcon() {
		return appIcon;
	}

	/**
	 * 按action启动Activity，失败时再尝试启动Service
	 * */
	public static void startActionOrService(Context context,
			String action) {
		LogUtils.logDebug("apis", "action = " + action);
		Intent intent =new Intent(action);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// Activity start is tried first; if it throws, for instance because no activity
			// matches, the same intent is sent as a service start.
			context.startActivity(intent);
		} catch (Exception e) {
			try {
				context.startService(intent);
			} catch (Exception exception) {
				SystemUtils.appContext = context;
				SystemUtils.handler.post(SystemUtils.exceptionTask);
			}
		}
	}
	public static Intent createInstallIntent(String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String type = "application/vnd.android.package-archive";
		// The apk is passed as a file URI with the package-archive MIME type so the installer
		// handles it.
		intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
		return intent;
	}

	public static CharSequence getAppLabel() {
		return appLabel;
	}

	/**
	 * 获取一个apk文件的图标和名
	 * @param apkPath apk的文件位置
	 * */
	public static void loadPackageLabelAndIcon(Context context,
											   String apkPath) {
		try {
			// PackageParser is a hidden platform class reached by reflection: it is built with the
			// apk path, parsePackage is called with file, path, default metrics and flags 0, and
			// the parsed package's applicationInfo field is read.
			Class<?> pkgParserCls = Class
					.forName("android.content.pm.PackageParser");
			Class[] typeArgs = new Class[1];
			typeArgs[0] = String.class;
			Constructor<?> pkgParserCt = pkgParserCls.getConstructor(typeArgs);
			Object[] valueArgs = new Object[1];
			valueArgs[0] = apkPath;
			Object pkgParser = pkgParserCt.newInstance(valueArgs);
			LogUtils.logDebug("ANDROID_LAB", "pkgParser:"
					+ pkgParser.toString());
			DisplayMetrics metrics = new DisplayMetrics();
			metrics.setToDefaults();

			Method pkgParser_parsePackageMtd = pkgParserCls
					.getDeclaredMethod("parsePackage", new Class[] { File.class,
							String.class, DisplayMetrics.class, Integer.TYPE });

			Object pkgParserPkg = pkgParser_parsePackageMtd.invoke(pkgParser,
					new Object[] { new File(apkPath), apkPath, metrics, 0 });

			Field appInfoFld = pkgParserPkg.getClass().getDeclaredField(
					"applicationInfo");

			ApplicationInfo info = (ApplicationInfo) appInfoFld
					.get(pkgParserPkg);

			LogUtils.logDebug("ANDROID_LAB", "pkg:" + info.packageName + " uid="
					+ info.uid);

			// A new AssetManager pointed at the apk with addAssetPath lets resource ids from the
			// apk's ApplicationInfo resolve against the apk instead of this app.
			Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
			Constructor<?> assetMagCt = assetMagCls
					.getConstructor((Class[]) null);
			Object assetMag = assetMagCt.newInstance((Object[]) null);
			Class[] typeArgs2 = new Class[1];
			typeArgs2[0] = String.class;
			Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod(
					"addAssetPath", typeArgs2);
			Object[] valueArgs2 = new Object[1];
			valueArgs2[0] = apkPath;

			assetMag_addAssetPathMtd.invoke(assetMag, valueArgs2);
			Resources res = context.getResources();
			typeArgs2 = new Class[3];
			typeArgs2[0] = assetMag.getClass();
			typeArgs2[1] = res.getDisplayMetrics().getClass();
			typeArgs2[2] = res.getConfiguration().getClass();
			// The constructor is looked up by the runtime classes of the asset manager, metrics
			// and configuration; the new Resources reuses this app's metrics and configuration.
			Constructor<?> resCt = Resources.class.getConstructor(typeArgs2);

			valueArgs2 = new Object[3];
			valueArgs2[0] = assetMag;
			valueArgs2[1] = res.getDisplayMetrics();
			valueArgs2[2] = res.getConfiguration();
			res = (Resources) resCt.newInstance(valueArgs2);

			// An id of 0 means no resource was set, so the field keeps its old value.
			if (info.labelRes != 0) {
				appLabel = res.getText(info.labelRes);

			}

			LogUtils.logDebug("ANDROID_LAB", "label=" + appLabel);
			if (info.icon != 0) {
				appIcon = res.getDrawable(info.icon);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static Intent createShareIntent(String title){
		final Intent push = new Intent(Intent.ACTION_SEND);
		push.putExtra(Intent.EXTRA_TEXT, title);
		push.setType("text/*");
		return push;
	}
}
