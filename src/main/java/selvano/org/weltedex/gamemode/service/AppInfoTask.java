/*
 * Handles one package install or removal event for AppInfoService. It reads the action and package
 * name from the intent extras and looks up the app's label among installed packages. It then files
 * the package into the repository, or deletes it from both tables.
 */
package selvano.org.weltedex.gamemode.service;

import java.util.List;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import selvano.org.weltedex.gamemode.database.AppInfoRepository;
import obtaza.log.Logger;

class AppInfoTask implements Runnable {

	final AppInfoService service;

	private final Intent intent;

	AppInfoTask(AppInfoService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}

	@Override
	public void run() {

		// Any failure, including missing extras that leave bundle, action or pack null, is caught
		// and printed, so the task simply ends.
		try {
			Bundle bundle = intent.getExtras();
			String action = bundle.getString("action");
			String pack = bundle.getString("pack");
			String appName = "";
			
			Logger.log("action="+action);
			AppInfoRepository appinfoRep = AppInfoRepository.getInstance(service.getApplicationContext());
			List<PackageInfo> packages = service.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

			// 获得ApplicationInfo对象
			for (PackageInfo packageInfo : packages) {
				ApplicationInfo applicationInfo = packageInfo.applicationInfo;
				// If pack is not among the listed packages, as when it is already gone, appName
				// stays empty.
				if (pack.equals(packageInfo.packageName)) {
					appName = applicationInfo.loadLabel(service.getPackageManager()).toString();
					break;
				}
			}
			// Every action other than ACTION_PACKAGE_ADDED takes the removal branch.
			if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {// 安装
				Logger.log("game add");
				// An install is filed as the first run files it: a known game in AppInfoGameData, any
				// other app in AppInfoData. A removal clears both.
				appinfoRep.addPackageApp(pack, appinfoRep.isGame(pack, appName) ? "AppInfoGameData" : "AppInfoData");
			} else {// 卸载
				Logger.log("game delete");
				appinfoRep.deleteByPackage(pack, "AppInfoGameData");
				appinfoRep.deleteByPackage(pack, "AppInfoData");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
