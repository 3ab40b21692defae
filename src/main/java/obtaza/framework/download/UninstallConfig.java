package obtaza.framework.download;

import android.content.Context;

import obtaza.lib.ConfigPrefs;

public class UninstallConfig {
    public static boolean isUninstallEnabled(Context context) {
        // Enabled only when the stored value is positive. Zero or a negative value disables it.
        return ConfigPrefs.getConfigInt(context, "switch", "show_uninstall") > 0;
    }
}
