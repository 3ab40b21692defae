package obtaza.main.plugs;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.List;

public class ScanAdInfo {
    /**
     * 图标
     */
    Drawable icon;
    /**
     * 安装包路径
     */
    String path;

    /**
     * 应用名
     */
    String label;
    /**
     * 包名
     */
    String packageName;

    /**
     * 广告列表,要显示的。
     */
    List<String> adPackages;

    /**
     * Builds a row from an installed app. matchedAds is stored as given, not copied.
     */
    public static ScanAdInfo fromApp(PackageManager pm, ApplicationInfo app,
            List<String> matchedAds) {
        ScanAdInfo sai = new ScanAdInfo();
        sai.icon = app.loadIcon(pm);
        sai.label = (String) app.loadLabel(pm);
        sai.packageName = app.packageName;
        sai.path = app.publicSourceDir;
        sai.adPackages = matchedAds;

        return sai;
    }

}
