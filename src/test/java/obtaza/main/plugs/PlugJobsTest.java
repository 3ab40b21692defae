package obtaza.main.plugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.weltedex.master.R;

import obtaza.framework.download.PageDao;
import obtaza.framework.download.PageDbHelper;
import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.lib.AdminChangedReceiver;
import obtaza.lib.ConfigPrefs;
import obtaza.main.AppStart;
import obtaza.main.Statics;
import obtaza.main.logic.SpgamePager;
import obtaza.main.logic.WelteDexPage;
import obtaza.main.view.AppJobsTest;
import obtaza.main.view.FloatView;
import obtaza.main.view.RecentTaskDialog;
import obtaza.main.view.RecommandActivity;
import obtaza.main.settings.QuickLoginHelpPage;

/**
 * The panel's plugs, each tapped in its grid cell: the system tools in the shortcut page's slots
 * (where the user drops them), screenshot and recommend on the tools page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlugJobsTest {
	Application app = RuntimeEnvironment.getApplication();
	GridView grid;

	@Before
	@After
	public void clean() throws Exception {
		Statics.reset();
	}

	/** Stores the user's shortcut slots, starts the service with the panel and keeps the page's grid. */
	void panel(String... slots) {
		SQLiteDatabase db = PageDbHelper.getInstance(app).getWritableDatabase();
		PageDao.createTable("shotcut", db);
		for (int i = 0; i < 9; i++) {
			db.insert("shotcut", null, PageDao.buildValues(0, i, true, "", "", i < slots.length ? slots[i] : "", "", "10", ""));
		}
		db.close();
		AppJobsTest.service(app, "show_main");
		View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// the shortcut page is the pager's second
		((ViewPager) decor.findViewById(R.id.main_pager)).setCurrentItem(slots.length == 0 ? 0 : 1);
		AppJobsTest.idle(0);
		grid = (GridView) AppStart.views(decor, GridView.class).get(slots.length == 0 ? 0 : 1);
	}

	void tap(int cell) {
		grid.performItemClick(null, cell, cell);
		AppJobsTest.idle(0);
	}

	String alert() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.main_alter_text)).getText().toString();
	}

	static PageItem tool(String key) {
		return PageManager.findItem(WelteDexPage.getInstance().getItems(), key);
	}

	static int iconRes(PageItem item) {
		return shadowOf(item.getIcon()).getCreatedFromResId();
	}

	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int n = 0; n < 500 && !done.call(); n++) {
			Thread.sleep(10);
			AppJobsTest.idle(0);
		}
		assertTrue(done.call());
	}

	@Test
	public void wifiTogglesAndIconFollows() {
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wm.setWifiEnabled(false);
		panel("wifi");
		assertEquals(R.drawable.switch_wifi_off, iconRes(tool("wifi")));
		tap(0);
		assertTrue(wm.isWifiEnabled());
		assertEquals(R.drawable.switch_wifi_on, iconRes(tool("wifi")));
		assertEquals(app.getString(R.string.hit_wifi_on), alert());
	}

	@Test
	public void mobileDataTogglesOnlyWithWifiOff() {
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDataEnabled(true);
		wm.setWifiEnabled(true);
		panel("23g");
		tap(0);
		assertTrue(tm.isDataEnabled());
		assertEquals(app.getString(R.string.hit_net_wifi_on), alert());
		wm.setWifiEnabled(false);
		tap(0);
		assertFalse(tm.isDataEnabled());
		assertEquals(R.drawable.switch_net_off, iconRes(tool("23g")));
		assertEquals(app.getString(R.string.hit_net_off), alert());
	}

	@Test
	public void mobileDataReadsOffWhereTheDataQueryFailsAndNoRadio() {
		((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		panel("23g");
		assertEquals(R.drawable.switch_net_off, iconRes(tool("23g")));
	}

	@Test
	public void brightnessStepsSettingAndPanelWindow() throws Exception {
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
		panel("brightness");
		tap(0);
		assertEquals(127, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		WindowManager.LayoutParams lp = ShadowDialog.getLatestDialog().getWindow().getAttributes();
		assertEquals(0.498f, lp.screenBrightness, 0.001f);
		assertEquals(app.getString(R.string.hit_birghtness).replace("s", "50"), alert());
		tap(0);
		tap(0);
		assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
	}

	@Test
	public void soundMutesAndRestoresVolume() {
		AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		panel("music");
		tap(0);
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(app.getString(R.string.hit_close_music), alert());
		tap(0);
		assertEquals(7, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.switch_music_on, iconRes(tool("music")));
	}

	@Test
	public void keyLockGivesFloatTheKeysUntilUnlocked() {
		panel("lockkey");
		tap(0);
		assertEquals(app.getString(R.string.hit_lock_key), alert());
		ShadowDialog.getLatestDialog().cancel();
		AppJobsTest.idle(0);
		View fv = FloatView.getInstance().getContentView();
		assertEquals(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, ((WindowManager.LayoutParams) fv.getLayoutParams()).flags);
		assertTrue(fv.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));
		// the float's unlock function (double tap or long press set to 14)
		ReflectionHelpers.callInstanceMethod(FloatView.getInstance(), "runFunction", ReflectionHelpers.ClassParameter.from(int.class, 14));
		AppJobsTest.idle(0);
		assertEquals(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				((WindowManager.LayoutParams) fv.getLayoutParams()).flags);
		assertEquals(0, ConfigPrefs.getConfigInt(app, "switch", "islock"));
	}

	@Test
	public void lockScreenAsksAdminOnceThenLocksAndRootOptionRunsSu() throws Exception {
		panel("lockscreen");
		tap(0);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(AdminActivity.class.getName(), next.getComponent().getClassName());
		Robolectric.buildActivity(AdminActivity.class, next).create();
		next = shadowOf(app).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, next.getAction());
		// the user grants it; the system tells the receiver, and the plug locks at once
		ComponentName admin = new ComponentName(app, AdminChangedReceiver.class);
		assertEquals(admin, next.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
		new AdminChangedReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
		tap(0);
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		// its settings page (the plug's shortcut view) turns the root way on: files/lc under su
		MainFragmentActivity.start(app, tool("lockscreen").getShortcutView());
		MainFragmentActivity page = Robolectric.buildActivity(MainFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		AppJobsTest.idle(0);
		((Spinner) page.findViewById(R.id.lock_screen_set)).setSelection(1);
		AppJobsTest.idle(0);
		File log = new File(System.getenv("WELTEDEX_DEVICE"), "su.log");
		long before = log.length();
		tap(0);
		String lc = app.getFilesDir() + "/lc";
		waitFor(() -> log.length() > before && new String(Files.readAllBytes(log.toPath())).substring((int) before).contains(lc));
	}

	@Test
	public void memoryClearKillsBackgroundAppsAndReportsFreedMemory() throws Exception {
		ShadowActivityManager sam = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mi.availMem = 512L << 20;
		mi.totalMem = 2048L << 20;
		sam.setMemoryInfo(mi);
		AppJobsTest.install(app, "com.game.a");
		ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
		p.processName = "com.game.a";
		sam.setProcesses(Arrays.asList(p));
		panel("clearmemory");
		tap(0);
		waitFor(() -> "com.game.a".equals(sam.getBackgroundPackage()));
		ActivityManager.MemoryInfo after = new ActivityManager.MemoryInfo();
		after.availMem = 640L << 20;
		after.totalMem = mi.totalMem;
		sam.setMemoryInfo(after);
		ProgressDialog progress = ReflectionHelpers.getStaticField(BaseService.class, "progressDialog");
		waitFor(() -> String.valueOf(shadowOf(progress).getMessage()).contains(app.getString(R.string.save_memory).replace("%", "")));
		assertTrue(String.valueOf(shadowOf(progress).getMessage()).startsWith(app.getString(R.string.kill_back_thread).replace("%", "1")));
	}

	@Test
	public void taskManagerOpensRecentTaskDialog() {
		panel("task_process");
		tap(0);
		assertTrue(ShadowDialog.getLatestDialog() instanceof RecentTaskDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void screenshotChecksRootCapturesFileAndToastsIt() throws Exception {
		File sdcard = new File(System.getenv("WELTEDEX_DEVICE"), "sdcard");
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		panel();
		tap(6);
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_shot_screen) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_shot_screen).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		String path = ScreenShotPlug.lastImagePath;
		assertEquals(app.getString(R.string.screenshot_suc).replace("%", path), ShadowToast.getTextOfLatestToast());
		assertTrue(path.startsWith(sdcard.getAbsolutePath() + "/ObtaZa/ScreenCap/0sb-"));
		assertEquals(4, BitmapFactory.decodeFile(path).getWidth());
	}

	@Test
	public void recommendShowsItsPageInWebView() {
		panel();
		tap(0);
		Intent next = shadowOf(app).getNextStartedActivity();
		RecommandActivity a = Robolectric.buildActivity(RecommandActivity.class, next).setup().get();
		WebView web = (WebView) AppStart.views(a.getWindow().getDecorView(), WebView.class).get(0);
		assertEquals("http://toolsite.example/myapps/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void plugPagesShowTheirPlugAndHelpOpensQuickLoginHelp() {
		panel();
		PageItem quick = PageManager.findItem(SpgamePager.getInstance().getItems(), "org.weltedex.quicklogin");
		MainFragmentActivity.start(app, quick.getShortcutView());
		MainFragmentActivity page = Robolectric.buildActivity(MainFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		AppJobsTest.idle(0);
		assertEquals(quick.title, ((TextView) page.findViewById(R.id.plug_set_lable)).getText().toString());
		page.findViewById(R.id.pss_help).performClick();
		AppJobsTest.idle(0);
		assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.main_framelayout) instanceof QuickLoginHelpPage);
		MainFragmentActivity.start(app, tool("music").getShortcutView());
		page = Robolectric.buildActivity(MainFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals(tool("music").title, ((TextView) page.findViewById(R.id.plug_set_lable)).getText().toString());
	}
}
