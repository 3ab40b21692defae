/*
 * Describes one found app folder: its path, its total size in bytes with a KB or MB text, and the
 * label, icon and version text from PackageManager when a package of the same name exists.
 */
package obtaza.main.plugs.datamanage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;

import org.weltedex.master.R;

import obtaza.lib.SystemUtils;

public class ScanItem {
    CharSequence label = "jack";
    Drawable icon;
    String name = "a.s.b";
    String version = "1.0.0";
    String sizeText = "50M";
    boolean selected;
    long size;
    String path;

    public ScanItem(Context context, File f) {
        PackageManager pm = context.getPackageManager();
        path = f.getAbsolutePath();
        size = SystemUtils.getFolderSize(f);

        // Shifting right by 20 divides by 1,048,576, so sizes under 1 MB use the KB text. For
        // example, 500,000 bytes gives 0 and uses KB, while 3,000,000 gives 2 and uses MB.
        if ((size >> 20) == 0) {
            sizeText = SystemUtils.formatKilobytes(size);
        } else {
            sizeText = SystemUtils.formatMegabytesFromBytes(size);
        }
        name = f.getName();

        try {
            PackageInfo pkg = pm.getPackageInfo(name, 0);
            version = context.getString(R.string.version) + ":" + pkg.versionName;
            label = pkg.applicationInfo.loadLabel(pm);
            icon = pkg.applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

    }

    public long getSize() {
        return size;
    }


}
