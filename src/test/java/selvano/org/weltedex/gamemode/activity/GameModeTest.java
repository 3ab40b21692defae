package selvano.org.weltedex.gamemode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Debug;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import org.weltedex.app.AppDrawables;
import org.weltedex.app.AppIds;
import org.weltedex.app.AppStrings;

import selvano.org.weltedex.gamemode.database.AppInfoRepository;
import selvano.org.weltedex.gamemode.model.AppInfo;
import selvano.org.weltedex.gamemode.receiver.AppInfoReceiver;
import selvano.org.weltedex.gamemode.service.AppInfoService;
import selvano.org.weltedex.gamemode.speedup.GameSpeedDialog;
import selvano.org.weltedex.gamemode.system.AppProcessManager;
import selvano.org.weltedex.gamemode.system.StorageCleaner;

/**
 * The game-mode jobs as a user reaches them. The known-games asset lists com.tencent.tmgp.sgame
 * (王者荣耀); the other installed apps are not games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameModeTest.ProcessMemoryShadow.class)
public class GameModeTest {
	/** The host's ActivityManager gives no memory figures; each process here has 2048 kB. */
	@Implements(ActivityManager.class)
	public static class ProcessMemoryShadow extends ShadowActivityManager {
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
			for (int i = 0; i < pids.length; i++) {
				infos[i] = new Debug.MemoryInfo();
				infos[i].dalvikPrivateDirty = 2048;
			}
			return infos;
		}
	}

	private static final String GAME = "com.tencent.tmgp.sgame";
	private final List<Runnable> background = new ArrayList<>();
	private Application app;
	private File device;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		for (Class<?> c : new Class<?>[] { AppInfoRepository.class, AppProcessManager.class, StorageCleaner.class }) {
			for (Field f : c.getDeclaredFields()) {
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		P_Game_MainActivity.editMode = false;
		P_Game_MainActivity.needsRefresh = false;
		P_Game_MainActivity.pendingSave = false;
		P_Game_MainActivity.selectedApps.clear();
		AddGameActivity.selectedPositions.clear();
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		install(GAME, "王者荣耀", 12 << 20, true);
		install("com.example.alpha", "Alpha notes", 1024, false);
		install("com.example.zeta", "Zeta maps", 5 << 20, false);
		device = new File(System.getenv("WELTEDEX_DEVICE"));
		new File(device, "sys/devices/system/cpu/cpu0/cpufreq").mkdirs();
		new File(device, "sys/module/lowmemorykiller/parameters").mkdirs();
		app.getSharedPreferences("game_speed", Context.MODE_PRIVATE).edit().putLong("game_speed_default_min_cpu", 300000)
				.putLong("game_speed_default_max_cpu", 1200000).putString("game_speed_default_memory", "1,2,3").commit();
	}

	private void install(String pkg, String label, long size, boolean launcher) throws Exception {
		File apk = File.createTempFile("apk", ".apk");
		apk.deleteOnExit();
		try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
			f.setLength(size);
		}
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		pi.versionName = "1.0";
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pkg;
		pi.applicationInfo.sourceDir = apk.getPath();
		pi.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(pi);
		if (launcher) {
			ComponentName main = new ComponentName(pkg, pkg + ".Main");
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
		}
	}

	/** Runs the queued background work and the main looper until both are quiet. */
	private void settle() {
		do {
			while (!background.isEmpty()) {
				background.remove(0).run();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		} while (!background.isEmpty());
	}

	private int rows(String table, String pkg) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("AppInfos.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("select count(*) from " + table + " where packageName=?", new String[] { pkg })) {
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			db.close();
		}
	}

	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(device, path).toPath())).trim();
	}

	private ActivityController<P_Game_MainActivity> startGameList() {
		ActivityController<P_Game_MainActivity> controller = Robolectric.buildActivity(P_Game_MainActivity.class).setup();
		settle();
		return controller;
	}

	private static ListView list(android.app.Activity a) {
		ListView list = a.findViewById(AppIds.app_list);
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		return list;
	}

	@Test
	public void firstRunListsInstalledKnownGamesUnderTheirPinyinInitial() throws Exception {
		install("com.mojang.minecraftpe", "\uF900", 2048, false); // one character with no pinyin initial
		P_Game_MainActivity main = startGameList().get();
		ListView list = list(main);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("?", list.getAdapter().getItem(0));
		assertEquals("\uF900", ((AppInfo) list.getAdapter().getItem(1)).getLabel());
		assertEquals("W", list.getAdapter().getItem(2));
		AppInfo game = (AppInfo) list.getAdapter().getItem(3);
		assertEquals("王者荣耀", game.getLabel());
		assertEquals(4, game.getStars());
		assertEquals("1.0  |  12.00MB", ((TextView) list.getChildAt(3).findViewById(AppIds.app_detail)).getText().toString());
		assertEquals("100.0%", main.progressText.getText().toString());
		assertEquals(app.getString(AppStrings.gamemode_app_loading_success),
				((TextView) main.findViewById(AppIds.app_progress_hip)).getText().toString());
		assertTrue(app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("appinfo_game_config_init", false));
		assertEquals(1, rows("AppInfoGameData", GAME));
		assertEquals(View.GONE, main.findViewById(AppIds.add_game_tip).getVisibility());
	}

	@Test
	public void tappingAGameSpeedsUpThenLaunchesItAndLeavingRestoresTheDefaults() throws Exception {
		ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo("com.example.zeta", 4242, null);
		shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(running));
		app.getSharedPreferences("game_speed", Context.MODE_PRIVATE).edit().putInt("game_speed_model", 3).commit();
		ActivityController<P_Game_MainActivity> controller = startGameList();
		P_Game_MainActivity main = controller.get();
		View menu = main.findViewById(AppIds.p_game_title_btn_right_add);
		menu.performClick();
		menu.performClick();
		ListView list = list(main);
		list.performItemClick(list.getChildAt(1), 1, 1);
		GameSpeedDialog dialog = (GameSpeedDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		AnimationDrawable tens = (AnimationDrawable) dialog.findViewById(AppIds.app_number_two).getBackground();
		AnimationDrawable ones = (AnimationDrawable) dialog.findViewById(AppIds.app_number_three).getBackground();
		assertEquals(AppDrawables.number2, shadowOf(tens.getFrame(tens.getNumberOfFrames() - 1)).getCreatedFromResId());
		assertEquals(AppDrawables.number0, shadowOf(ones.getFrame(ones.getNumberOfFrames() - 1)).getCreatedFromResId());
		settle();
		assertFalse(dialog.isShowing());
		assertEquals("1个", ((TextView) dialog.findViewById(AppIds.kill_process_content)).getText().toString());
		assertEquals("2MB", ((TextView) dialog.findViewById(AppIds.release_memory_content)).getText().toString());
		assertEquals(app.getString(AppStrings.game_low_model),
				((TextView) dialog.findViewById(AppIds.memory_allocation_content)).getText().toString());
		Intent launched = shadowOf(main).getNextStartedActivity();
		assertEquals(GAME, launched.getComponent().getPackageName());
		assertEquals("成功加速游戏:王者荣耀", ShadowToast.getTextOfLatestToast());
		assertEquals("com.example.zeta", shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).getBackgroundPackage());
		assertEquals("" + P_Game_MainActivity.balancedSpeed, read("sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq"));
		assertEquals("1536,2048,4096,6144,8192,12288", read("sys/module/lowmemorykiller/parameters/minfree"));
		assertTrue(P_Game_MainActivity.pendingSave);

		Files.write(new File(device, "sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq").toPath(), "999".getBytes());
		Files.write(new File(device, "sys/module/lowmemorykiller/parameters/minfree").toPath(), "9".getBytes());
		controller.pause().stop().destroy();
		assertEquals("300000", read("sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq"));
		assertEquals("1,2,3", read("sys/module/lowmemorykiller/parameters/minfree"));
		assertFalse(P_Game_MainActivity.pendingSave);
	}

	@Test
	public void aGameWithoutLaunchIntentGivesTheErrorToast() {
		shadowOf(app.getPackageManager()).removeActivity(new ComponentName(GAME, GAME + ".Main"));
		P_Game_MainActivity main = startGameList().get();
		ListView list = list(main);
		list.performItemClick(list.getChildAt(1), 1, 1);
		settle();
		assertEquals(app.getString(AppStrings.lacunher_error), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void addGameListsOtherAppsSortsThemAndMovesTheCheckedOnesIntoTheGameList() {
		P_Game_MainActivity main = startGameList().get();
		main.findViewById(AppIds.p_game_title_btn_right_add).performClick();
		main.menuPopup.getContentView().findViewById(AppIds.btn_right_add).performClick();
		Intent add = shadowOf(main).getNextStartedActivity();
		assertEquals(AddGameActivity.class.getName(), add.getComponent().getClassName());
		AddGameActivity adding = Robolectric.buildActivity(AddGameActivity.class, add).setup().get();
		settle();
		ListView list = list(adding);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Alpha notes", ((AppInfo) list.getAdapter().getItem(0)).getLabel());
		list.performItemClick(list.getChildAt(0), 0, 0);

		adding.onKeyUp(KeyEvent.KEYCODE_MENU, null);
		adding.popupWindow.getContentView().findViewById(AppIds.app_frequency).performClick();
		settle();
		assertEquals(app.getString(AppStrings.gamemode_app_frequency),
				((TextView) adding.findViewById(AppIds.p_game_title_btn_right_install)).getText().toString());
		list = list(adding);
		assertEquals("Zeta maps", ((AppInfo) list.getAdapter().getItem(0)).getLabel());
		assertFalse(((CheckBox) list.getChildAt(0).findViewById(AppIds.app_checkbox)).isChecked());
		adding.findViewById(AppIds.btn_add_game).performClick();
		assertEquals(app.getString(AppStrings.add_game_tip), ShadowToast.getTextOfLatestToast());

		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(((CheckBox) list.getChildAt(0).findViewById(AppIds.app_checkbox)).isChecked());
		adding.findViewById(AppIds.btn_add_game).performClick();
		settle();
		assertEquals(app.getString(AppStrings.gamemode_app_add_success), ShadowToast.getTextOfLatestToast());
		assertTrue(adding.isFinishing());
		assertEquals(1, rows("AppInfoGameData", "com.example.zeta"));
		assertEquals(0, rows("AppInfoData", "com.example.zeta"));
	}

	@Test
	public void editModeRemovesTheCheckedGames() {
		P_Game_MainActivity main = startGameList().get();
		main.findViewById(AppIds.p_game_title_btn_right_add).performClick();
		main.menuPopup.getContentView().findViewById(AppIds.btn_right_delete).performClick();
		assertEquals(View.VISIBLE, main.bottomBar.getVisibility());
		ListView list = list(main);
		CheckBox box = list.getChildAt(1).findViewById(AppIds.app_checkbox);
		assertEquals(View.VISIBLE, box.getVisibility());
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(box.isChecked());
		main.findViewById(AppIds.btn_add_game).performClick();
		settle();
		assertEquals(0, rows("AppInfoGameData", GAME));
		assertEquals(1, rows("AppInfoData", GAME));
		assertFalse(P_Game_MainActivity.editMode);
		assertTrue(P_Game_MainActivity.selectedApps.isEmpty());
		assertEquals(0, main.sectionAdapter.getCount());
		assertEquals(View.VISIBLE, main.addTipIcon.getVisibility());
		assertEquals(app.getString(AppStrings.show_game_tip), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void packageBroadcastsKeepTheTablesInStep() throws Exception {
		startGameList();
		new AppInfoReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")));
		install("com.example.new", "New app", 2048, false);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(AppInfoService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(AppInfoService.class, start).create().startCommand(0, 1);
		for (int i = 0; i < 100 && rows("AppInfoData", "com.example.new") == 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(1, rows("AppInfoData", "com.example.new"));

		new AppInfoReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + GAME)));
		Robolectric.buildService(AppInfoService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
		for (int i = 0; i < 100 && rows("AppInfoGameData", GAME) == 1; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, rows("AppInfoGameData", GAME));

		// a known game installed after the first run goes to the game list
		install("com.mojang.minecraftpe", "我的世界", 2048, false);
		new AppInfoReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.mojang.minecraftpe")));
		Robolectric.buildService(AppInfoService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 3);
		for (int i = 0; i < 100 && rows("AppInfoGameData", "com.mojang.minecraftpe") == 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, rows("AppInfoData", "com.mojang.minecraftpe"));
		assertEquals("我的世界", ((AppInfo) list(startGameList().get()).getAdapter().getItem(1)).getLabel());
	}
}
