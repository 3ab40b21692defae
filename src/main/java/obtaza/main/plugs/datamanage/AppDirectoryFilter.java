/*
 * Accepts only directories whose name equals the package name of a launchable app, as returned by
 * SystemApis.getLaunchableApps when the filter is built. DataScanTask uses it as a listFiles
 * filter and calls isInstalledPackage directly for names found while walking storage.
 */
package obtaza.main.plugs.datamanage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

import obtaza.lib.SystemApis;

public class AppDirectoryFilter implements FileFilter {
    List<ApplicationInfo> installedApps;
    PackageManager packageManager;
    final DataScanTask task;


    public AppDirectoryFilter(DataScanTask task, Context context) {
        this.task = task;
        packageManager = context.getPackageManager();
        installedApps = SystemApis.getLaunchableApps(context);
    }

    public final boolean isInstalledPackage(String dirName) {
        // Searches linearly through the app list taken in the constructor, so apps installed after
        // that are not matched.
        for (ApplicationInfo info : installedApps) {
            if (info.packageName.equals(dirName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean accept(final File pathname) {
        if (pathname.isDirectory()) {
            String dirName = pathname.getName();
            if (isInstalledPackage(dirName)) {
                return true;

            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
