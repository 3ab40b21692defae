/*
 * Lists installed packages for display, each enriched with its backup count and last backup time
 * from AppInfoDao. It keeps only apps that are not plain system apps and sorts them by label,
 * ignoring case. A single shared instance holds the PackageManager and context taken from the
 * first getInstance call. Every package costs an icon load, a label load and two database queries.
 */
package galralix.org.weltedex.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import galralix.org.weltedex.database.AppInfoDao;
import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.model.AppInfoLabelComparator;

public class PackageScanner {
    private static PackageScanner instance = null;
    private static PackageManager pm = null;
    private static Context context = null;

    private PackageScanner() {

    }

    /**
     * Later calls ignore their argument and return the first instance.
     */
    public static PackageScanner getInstance(Context appContext) {
        if (instance == null) {
            instance = new PackageScanner();
            context = appContext;
            pm = appContext.getPackageManager();
        }
        return instance;
    }

    public List<AppInfo> getInstalledApps() {
        List installedApps = new ArrayList();
        // GET_UNINSTALLED_PACKAGES also lists packages that were removed but kept their data.
        for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES)) {
            AppInfo appInfo = new AppInfo();
            ApplicationInfo ai = pi.applicationInfo;

            Drawable icon = ai.loadIcon(pm);
            String label = ai.loadLabel(pm).toString();
            String packageName = pi.packageName;
            // A package without a versionName gets a fixed placeholder text instead of null.
            String version = pi.versionName == null ? "无版本号" : pi.versionName;

            String dataDir = ai.dataDir;
            String sourceDir = ai.sourceDir;

            AppInfoDao infoDao = AppInfoDao.getInstance(context);
            int backupCount = infoDao.countByPackage(packageName);
            String timeText = infoDao.getLastBackupTime(packageName);

            appInfo.setPackageName(packageName);
            appInfo.setLabel(label);

            appInfo.setIcon(icon);
            appInfo.setVersion(version);

            appInfo.setDataDir(dataDir);
            appInfo.setSourceDir(sourceDir);

            appInfo.setBackupCount(Integer.valueOf(backupCount));
            appInfo.setTimeText(timeText);

            // Filtering happens after the queries, so hidden system apps are still looked up.
            if (isVisibleApp(ai)) {
                installedApps.add(appInfo);
            }
        }

        Collections.sort(installedApps, new AppInfoLabelComparator());

        return installedApps;
    }

    /**
     * True for updated system apps and for any app without FLAG_SYSTEM: FLAG_SYSTEM alone gives
     * false, while FLAG_SYSTEM with FLAG_UPDATED_SYSTEM_APP gives true.
     */
    public boolean isVisibleApp(ApplicationInfo ai) {

        return ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) || ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0);
    }
}
