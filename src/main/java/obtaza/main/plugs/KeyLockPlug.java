/*
 * Toggles a key-lock flag kept in ConfigPrefs under section "switch", key "islock", and shows a
 * matching locked or unlocked icon. The static setKeyLocked and isKeyLocked read and write the
 * flag without needing an instance. init, onAction and unlock also redraw the icon. The
 * constructor records the newest instance in a static field, so getInstance can reach the plug
 * from other classes.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.database.Cursor;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.ConfigPrefs;
import obtaza.lib.LogUtils;
import obtaza.main.view.FloatView;
import obtaza.main.view.MainPopView;

public class KeyLockPlug extends LocalPageItem {

    /**
     * Holds the most recently constructed plug. It is null until the first constructor runs, and
     * each new instance replaces it.
     */
    private static KeyLockPlug instance;

    public KeyLockPlug(PageManager pm, Context c, ViewToggle vt, Cursor cursor) {
        super(pm, c, vt, cursor);
        instance = this;
    }


    public static void setKeyLocked(Context context, boolean newValue) {
        ConfigPrefs.saveConfigInt(context, "switch", "islock", newValue ? 1 : 0);
    }

    public static boolean isKeyLocked(Context context) {
        // Any stored value above zero counts as locked; zero or a negative value counts as
        // unlocked.
        return ConfigPrefs.getConfigInt(context, "switch", "islock") > 0;
    }


    public static KeyLockPlug getInstance() {
        return instance;
    }

    @Override
    protected void init() {

        boolean islock = ConfigPrefs.getConfigInt(context, "switch", "islock") > 0;

        setIcon(resources.getDrawable(islock ? R.drawable.sb_key_locked : R.drawable.sb_key_unlock));
    }

    @Override
    public void onAction(ItemListAdapter<PageItem> adapter) {
        // Inverts the stored flag: a stored 1 gives false, so the next write unlocks the keys.
        boolean islock = !isKeyLocked(context);
        LogUtils.logDebug("Plug", "lock key,islock to =" + (islock));

        KeyLockPlug.setKeyLocked(context, islock);

        setIcon(resources.getDrawable(islock ? R.drawable.sb_key_locked : R.drawable.sb_key_unlock));

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MainPopView.showAlert(resources.getString(islock ? R.string.hit_lock_key : R.string.hit_unlock_key));
    }

    /**
     * Unlike onAction, this neither notifies an adapter nor shows an alert. Showing the float
     * again gives its window the unlocked flags, so keys reach other apps again.
     */
    public void unlock() {
        ConfigPrefs.saveConfigInt(context, "switch", "islock", 0);
        setIcon(resources.getDrawable(R.drawable.sb_key_unlock));
        FloatView.getInstance().setVisible(true);
    }

}
