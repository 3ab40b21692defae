/*
 * Locks the screen in one of three ways, chosen on each tap. If LockScreenSettings enables it, the
 * plug runs an installed "lc" executable through su. Otherwise, if the app's device admin is
 * active, it calls DevicePolicyManager.lockNow; if not, it opens AdminActivity to request admin
 * rights. init builds the admin ComponentName and the policy manager, registers this plug as the
 * AdminChangedReceiver callback and installs the executable, so it must run before onAction. After
 * admin is granted, onDeviceAdminEnabled locks the screen without another tap.
 */
package obtaza.main.plugs;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.io.IOException;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.BaseFragment;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.RefreshSource;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.AdminChangedReceiver;
import obtaza.lib.AdminListener;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemApis;
import obtaza.main.settings.LockScreenSettings;

public class LockScreenPlug extends LocalPageItem implements RefreshSource,
        AdminListener {


    ComponentName adminComponent;
    DevicePolicyManager devicePolicyManager;

    public LockScreenPlug(PageManager pm, Context c, ViewToggle vt,
                          Cursor cursor) {
        super(pm, c, vt, cursor);

    }

    @Override
    protected void init() {

        adminComponent = new ComponentName(context, AdminChangedReceiver.class);
        devicePolicyManager = (DevicePolicyManager) context
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        refresh();

        // Hands this plug to AdminChangedReceiver as its AdminListener.
        AdminChangedReceiver.setCallback(this);

        // onAction runs the file as getFilesDir() + "/lc", so the name passed here must stay "lc".
        SystemApis.installRawExecutable(context, "lc", R.raw.lc);


    }

    @Override
    public void onAction(ItemListAdapter<PageItem> adapter) {
        if (LockScreenSettings.isLockScreenEnabled()) {
            // The float view is hidden before the command runs. Runtime.exec returns without
            // waiting for the process, so an IOException only means the command could not be
            // started.
            view.setVisible(false);
            try {
                String cmd = "su -c " + context.getFilesDir() + "/lc";
                LogUtils.logDebug("Plug", "lock screen cmd=" + cmd);
                Runtime.getRuntime().exec(cmd);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (devicePolicyManager.isAdminActive(adminComponent)) {

            devicePolicyManager.lockNow();
            view.setVisible(false);

        } else {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // Activity.
            Intent i = new Intent(context, AdminActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            view.setVisible(false);

        }
    }

    @Override
    public void onDeviceAdminEnabled() {
        // Rechecks the admin state before lockNow, which throws SecurityException when the admin
        // is not active.
        if (devicePolicyManager.isAdminActive(adminComponent)) {
            devicePolicyManager.lockNow();
            view.setVisible(false);
        }
    }

    @Override
    public void onDeviceAdminDisabled() {

    }

    @Override
    public BaseFragment getShortcutView() {
        LockScreenSettings s = new LockScreenSettings();
        s.setPlug(this);
        return s;
    }

    @Override
    public void refresh() {
        setIcon(resources.getDrawable(R.drawable.sb_lock_screen));

    }

}
