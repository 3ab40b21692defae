/*
 * Holds display data for one APK file. parse fills it from the archive's package info, label,
 * icon, version and file size. It marks the file installed when an installed package has the same
 * name and version name. Static counters tally installed and not-installed results across all
 * parse calls.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.List;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

public class ApkInfo {
	/**
	 * 已安装和未安装的apk文件数
	 */
	static int installedCount, notInstalledCount;
	/**
	 * package name
	 */
	String packageName = "a.s.b";
	/**
	 * version text
	 */
	String versionText = "100";
	/**
	 * file size text
	 */
	String sizeText = "50M";
	/**
	 * related app's label
	 */
	CharSequence label = "anon";
	/**
	 * file path
	 */
	String path;
	/**
	 * related app's icon
	 */
	Drawable icon;
	/**
	 * parse sets installed; checked is not written in this class.
	 */
	boolean checked, installed;

	public static ApkInfo parse(Context context, File file){
		ApkInfo apkInfo = null;
		String apkPath = file.getAbsolutePath();
		PackageManager packageManager = context.getPackageManager();
		// Gives null when the file cannot be parsed as a package, and parse then returns null.
		PackageInfo packinfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
		List<PackageInfo> pInfos=packageManager.getInstalledPackages(0);
		if (packinfo != null) {
			apkInfo = new ApkInfo();
			apkInfo.path = apkPath;
			// The label and icon are read from the archive itself.
			packinfo.applicationInfo.sourceDir = apkPath;
			packinfo.applicationInfo.publicSourceDir = apkPath;
			apkInfo.icon = packinfo.applicationInfo.loadIcon(packageManager);
			apkInfo.label = packinfo.applicationInfo.loadLabel(packageManager);
			apkInfo.packageName = packinfo.packageName;
			apkInfo.versionText = context.getResources().getString(R.string.version)
					+":"+ packinfo.versionName;
			// Size in KiB. Example: 5,242,880 bytes gives 5120, shown as "5.1M" since 5120/1000 is
			// 5 and 5120%1000/100 is 1.
			int fileLenth = (int) (file.length()>>10);
			apkInfo.sizeText = ""+(fileLenth/1000)+"."+(fileLenth%1000/100) + "M";
			for(PackageInfo pi:pInfos){
	        	// A same-named package with a different version name leaves installed false.
	        	if(pi.packageName.equals(apkInfo.packageName)){
	        		if(pi.versionName.equals(packinfo.versionName)){
	        			apkInfo.installed = true;
	        			break;
	        		}
	        	}
	        }

			// Each successful parse increments exactly one of the two static counters.
			if(apkInfo.installed)
				installedCount++;
			else 
				notInstalledCount++;
			
			LogUtils.logDebug("Plug", "packname="+packinfo.packageName+", get installer packname="+apkInfo.installed);
		} else {
			LogUtils.logDebug("Plug", "file:"+apkPath+"'s packageinfo is null!");
		}
		return apkInfo;
	}
}
