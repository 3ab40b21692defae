package obtaza.main.logic;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.HashMap;
import java.util.Map;

import org.pridavio.SBInterface;
import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageManager;
import obtaza.framework.download.PageConfig;
import obtaza.framework.download.PageDao;
import obtaza.framework.download.UpdateTask;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.lib.AppActions;
import obtaza.lib.InstallAndUninstallReveiver;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemApis;
import obtaza.main.view.FloatView;
import obtaza.main.view.MainPopView;
import obtaza.main.view.NotificationView;
import obtaza.main.view.SettingMainFragment;

public class MainService extends BaseService {
	private static Map<Integer, PageManager> pagesById;
	private static Map<Integer, PageManager> pagesByKey;

	public static void exit() {
		NotificationView.getInstance().onHide();
		BaseService.exitApp();
	}

	/**
	 * Makes sure the service runs; an intent without action only reaches onStartCommand.
	 */
	public static void start(Context context) {
		context.startService(new Intent(context, MainService.class));
	}

	public static Context getContext() {
		return BaseService.getInstance();
	}

	/**
	 * Asks RestartReveiver to bring the panel back once this process is gone.
	 */
	public static void restart() {
		Context context = BaseService.getInstance();
		PendingIntent pi = PendingIntent.getBroadcast(context, 0,
				new Intent(context, RestartReveiver.class), PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC,
				System.currentTimeMillis() + 1000, pi);
	}

	public static Map<Integer, PageManager> getPagesById() {
		return pagesById;
	}

	private static boolean needsUpgrade() {
		BaseService service = BaseService.getInstance();

		int plugsVer = PageDao.getPagerVersion(service);
		LogUtils.logDebug("sbmService", "needWriteSQL," + "plugsVer=" + plugsVer
				+ ",PlugDataDefault.DEFAULT_PLUGS_VERSION=106");
		return plugsVer < 106
				|| PageDao.countPages(service,
						"sbpage") < (PageConfig.pagePackages.length + PageConfig.pageKeys.length);
	}

	private static void initPages() {
		if (needsUpgrade()) {
			PageDao.setPagerVersion(BaseService.getInstance(), 106);
			PageDao.resetPages(BaseService.getInstance(),
					"sbpage");
		}
		if (pagesById == null) {
			pagesById = new HashMap<Integer, PageManager>(6);
			pagesByKey = new HashMap<Integer, PageManager>(6);
		} else {
			pagesById.clear();
			pagesByKey.clear();
		}
		WelteDexPage pmp = WelteDexPage.getInstance();
		SpgamePager gmp = SpgamePager.getInstance();
		ShotcutPager spm = ShotcutPager.getInstance();

		pagesById.put(gmp.getLayoutType(), gmp);
		pagesById.put(spm.getLayoutType(), spm);

		pagesByKey.put(pmp.getSlotKey(), pmp);
		pagesByKey.put(gmp.getSlotKey(), gmp);
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		LogUtils.logDebug("sbmService", "orientation" + newConfig.orientation);

		switch (newConfig.orientation) {
		default:
			MainPopView.getInstance().updateLayout(newConfig);
			break;
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.logDebug("sbmService", "MainService,onCreate");
		SBInterface.init(this);
		initPages();
		startForeground(1, new Notification());
		InstallAndUninstallReveiver.setListener(new MainServiceListener(this));

		// install the gate raw resource
		SystemApis.installRawExecutable(this, "gate", R.raw.gate);
		SystemApis.installRawExecutable(this, "libhook.so", R.raw.libhook);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.logDebug("sbmService", "MainService,onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.logDebug("sbmService", "MainService,onStartCommand");
		if (null != intent) {
			String action = intent.getAction();
			if (action != null) {
				if (action.equals("notify_msize")) {
					NotificationView.getInstance().setVisible(false);
					MainPopView.getInstance().setVisible(true);
				} else if (action.equals("plug_notify_update")) {
					((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
							.cancel(R.string.notify_plug_update_title);
					MainFragmentActivity.start(this, SettingMainFragment.newInstance("shotcut"));
					FloatView.getInstance().setVisible(true);
				} else if (action
						.equals("master_notify_update")) {
					((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
							.cancel(R.string.notify_master_update_title);
					AppActions.removeDeviceAdmin(this);
					UpdateTask.showUpdateDialog(this,
							intent.getBooleanExtra("force", false),
							intent.getStringExtra("downurl"),
							intent.getStringExtra("des"));
				} else if (action.equals(BootReceiver.bootAction)) {
					NotificationView.getInstance().setVisible(true);
				} else if (action.equals("show_main")) {
					MainPopView.getInstance().setVisible(true);
				}
			}
		}
		if (SBInterface.isAutoUpdate(this, false)) {
			SBInterface.checkUpdate(this,
					"https://updates.example/update/app.txt",
					new UpdateListener(this));
		}

		return super.onStartCommand(intent, flags, startId);
	}
}
