/*
 * Starts another app by package name and falls back through several strategies. It first tries the
 * package's launch intent. If that fails, it sends a MAIN/LAUNCHER intent limited to the package.
 * If that also fails, it scans the package's activities and either broadcasts a launch request,
 * starts a matching activity by class name, or shows an error toast. Errors set
 * CommonUtils.appContext and post a toast task to the shared handler.
 */
package org.weltedex.quicklogin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppLauncher {
	public static void launchApp(Context context, ApplicationInfo appInfo) {
		Log.d("apis", "startOtherApp,ApplicationInfo.packname = "
				+ appInfo.packageName);
		try {
			// getLaunchIntentForPackage returns null when the package has no launch intent.
			// addFlags then throws and control drops into the fallback.
			Intent intent = context.getPackageManager()
					.getLaunchIntentForPackage(appInfo.packageName);
			// NEW_TASK is required because the context can be a service rather than an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.LAUNCHER");
			intent.setPackage(appInfo.packageName);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (SecurityException se) {
				CommonUtils.appContext = context;
				CommonUtils.handler.post(CommonUtils.securityErrorTask);
			} catch (Exception ex) {
				try {
					ActivityInfo[] activities = context.getPackageManager().getPackageInfo(appInfo.packageName, PackageManager.GET_ACTIVITIES).activities;
					int length = activities.length;
					boolean containSbPlug=false;
					String targetActivity="";
					for (int i = 0; i < length; i++) {
						ActivityInfo activityInfo = activities[i];
						Log.d("apis", activityInfo.name);
						// A name containing SBPlugfromSer wins over one containing SBPlugfromAc.
						// If several contain SBPlugfromAc, the last one scanned is used.
						if (activityInfo.name.contains("SBPlugfromSer")) {
							containSbPlug=true;
						}else if(activityInfo.name.contains("SBPlugfromAc")){
							targetActivity=activityInfo.name;
						}
					}
					
					if(containSbPlug){
						Intent intent2 = new Intent("weltedex.action.launch");
						intent2.putExtra("packname", appInfo.packageName);
						// Only receivers holding this permission get the broadcast.
						context.sendBroadcast(intent2,
								"weltedex.permission.receiver");
						Log.d("apis", "sendBroadcast,weltedex.action.launch");
					}else if(!CommonUtils.isEmpty(targetActivity)){
						Intent intent2 = new Intent("android.intent.action.MAIN");
						Log.d("apis", "startActivity: packageName="+appInfo.packageName+",classname="+targetActivity);
						intent2.setClassName(appInfo.packageName, targetActivity);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					}else{
						CommonUtils.appContext = context;
						CommonUtils.handler.post(CommonUtils.exceptionTask);
					}

				} catch (Exception e1) {
					Log.d("apis", e1.toString());
					CommonUtils.appContext = context;
					CommonUtils.handler.post(CommonUtils.exceptionTask);
				}
			
			}
		}
	}
}
