package obtaza.main.plugs;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import org.weltedex.master.R;

import plug.speed.logic.TimeMachineService;

import galralix.org.weltedex.gamearchives.P_BackUp_MainActivity;

import selvano.org.weltedex.gamemode.activity.P_Game_MainActivity;

import obtaza.framework.page.AppPackageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.BaseFragment;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.LogUtils;
import obtaza.main.logic.MainService;
import obtaza.main.settings.HelpSettingPage;

/**
 * Item for four packages that are opened with this app's own activities or service. Any other
 * package falls back to AppPackageItem behaviour.
 */
public class AppShortcutPlug extends AppPackageItem {

    public AppShortcutPlug(PageManager manager, Context context,
            ViewToggle toggle, Cursor cursor) {
        super(manager, context, toggle, cursor);
        // Runs right after the super constructor, so the timemachine icon matches the current
        // speed state from the start.
        refresh();
    }

    /**
     * Keep this list in step with the package names handled in init, onAction, getShortcutView and
     * refresh.
     */
    public static boolean isShortcutPackage(String packname) {

        return (packname.equals("org.weltedex.gamearchives") || packname
                .equals("org.weltedex.timemachine"))
                || packname.equals("org.weltedex.quicklogin")
                || packname.equals("org.weltedex.gamemode");
    }

    @Override
    protected void init() {
        if (packageName.equals("org.weltedex.gamearchives")) {
            setIcon(resources.getDrawable(R.drawable.sb_game_saver));
        } else if (packageName.equals("org.weltedex.timemachine")) {
            setIcon(resources.getDrawable(R.drawable.sb_time_machine));
        } else if (packageName.equals("org.weltedex.quicklogin")) {
            setIcon(resources.getDrawable(R.drawable.sb_quick_login));
        } else if (packageName.equals("org.weltedex.gamemode")) {
            setIcon(resources.getDrawable(R.drawable.sb_game_mode));
        }
    }

    @Override
    public void onAction(ItemListAdapter<PageItem> adapter) {
        // 此条目被点击
        LogUtils.logDebug("Plug", "plug single publish plug," + "mpackname="
                + packageName);

        view.setVisible(false);
        if (packageName.equals("org.weltedex.gamearchives")) {
            Intent i = new Intent(context,
                    P_BackUp_MainActivity.class);
            // NEW_TASK is needed because the context may not be an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        } else if (packageName.equals("org.weltedex.timemachine")) {
            Handler delayHandler = MainService.getHandler();
            // The time machine start is posted one second later on the main service's handler
            // instead of running here.
            delayHandler.postDelayed(new SpeedServiceRunnable(this), 1000);
        } else if (packageName.equals("org.weltedex.quicklogin")) {
            Intent i = new Intent(context,
                    org.weltedex.quicklogin.MainService.class);
            context.startService(i);
        } else if (packageName.equals("org.weltedex.gamemode")) {
            Intent i = new Intent(
                    context,
                    P_Game_MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        } else {
            super.onAction(adapter);
        }
        view.setVisible(false);

    }

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public BaseFragment getShortcutView() {
        BaseFragment fragment;
        // quicklogin shows a help settings page in place of the default shortcut view.
        if(packageName.equals("org.weltedex.quicklogin")) {
            HelpSettingPage page=new HelpSettingPage();
            page.setPlug(this);
            fragment = page;
        }else {
            fragment=super.getShortcutView();
        }
        return fragment;
    }

    /**
     * Only the timemachine item changes. Its icon switches to the running variant while speed is
     * applied, and the page manager is refreshed so the grid redraws.
     */
    @Override
    public void refresh() {
        if (packageName.equals("org.weltedex.timemachine")) {
            if (TimeMachineService.isSpeedApplied()) {
                setIcon(resources
                        .getDrawable(R.drawable.sb_time_machine_run));
            } else {
                setIcon(resources
                        .getDrawable(R.drawable.sb_time_machine));
            }
            getPageManager().refresh();
        }
    }

}
