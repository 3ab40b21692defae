package plug.speed.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import org.weltedex.resid.StringIds;
import org.weltedex.resid.ViewIds;

import plug.speed.activity.PlugTomeActivity;

@RunWith(RobolectricTestRunner.class)
public class TimeMachineTest {
	private static final String GAME = "com.example.game";
	private Application app;

	@Before
	public void gameInFront() throws Exception {
		Files.deleteIfExists(speedFile(4242));
		Files.deleteIfExists(speedFile(android.os.Process.myPid()));
		// the device's speed helper, where the master's MainService installs it (files/gate)
		Path gate = Paths.get(System.getenv("WELTEDEX_DEVICE"), "data/data/org.weltedex.master/files/gate");
		Files.createDirectories(gate.getParent());
		Files.copy(Paths.get("stubs/gate"), gate, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		gate.toFile().setExecutable(true);
		app = RuntimeEnvironment.getApplication();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PackageInfo pi = new PackageInfo();
		pi.packageName = GAME;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = GAME;
		pi.applicationInfo.nonLocalizedLabel = "Game";
		shadowOf(app.getPackageManager()).installPackage(pi);
		ActivityManager am = app.getSystemService(ActivityManager.class);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(GAME, GAME + ".Main");
		shadowOf(am).setTasks(Collections.singletonList(task));
		ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo(GAME, 4242, new String[] { GAME });
		shadowOf(am).setProcesses(Collections.singletonList(proc));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private List<View> windowViews() {
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
	}

	private Intent lastStartedService() {
		Intent last = null;
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			last = i;
		}
		return last;
	}

	private static Path speedFile(int pid) {
		String dev = System.getenv("WELTEDEX_DEVICE");
		return Paths.get(dev == null ? "target/device" : dev, "speed", "" + pid);
	}

	/** What the stand-in helper (stubs/gate) was last given for a process, waiting up to 10 s. */
	private static String deviceSpeed(int pid, String expected) throws Exception {
		Path file = speedFile(pid);
		String got = null;
		for (int i = 0; i < 200 && !expected.equals(got); i++) {
			got = Files.exists(file) ? new String(Files.readAllBytes(file)).trim() : null;
			if (!expected.equals(got)) {
				Thread.sleep(50);
			}
		}
		return got;
	}

	@Test
	public void speedWindowShowsTheAppAndChangesTheLevel() {
		ServiceController<TCService> c = Robolectric.buildService(TCService.class).create().startCommand(0, 1);
		TCService tc = c.get();
		idle();
		View root = tc.speedText.getRootView();
		assertTrue(windowViews().contains(root));
		assertEquals("(Game)", tc.appName.getText().toString());
		assertEquals("0", tc.speedText.getText().toString());

		root.findViewById(ViewIds.tc_btn_increase).performClick();
		idle();
		assertEquals("1", tc.speedText.getText().toString());
		Intent set = lastStartedService();
		assertEquals(TimeMachineService.class.getName(), set.getComponent().getClassName());
		assertEquals("setting", set.getAction());
		assertEquals(24, set.getIntExtra("speed", 0));
		assertEquals(GAME, set.getStringExtra("pck"));

		root.findViewById(ViewIds.tc_btn_reduce).performClick();
		root.findViewById(ViewIds.tc_btn_reduce).performClick();
		idle();
		assertEquals("-1", tc.speedText.getText().toString());
		assertEquals(19, lastStartedService().getIntExtra("speed", 0));

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertEquals("0", tc.speedText.getText().toString());
		assertEquals(20, lastStartedService().getIntExtra("speed", 0));

		root.findViewById(ViewIds.tc_btn_minisize).performClick();
		assertFalse(windowViews().contains(root));
		c.destroy();
	}

	@Test
	public void levelReachesTheDeviceAndScreenOffRestoresIt() throws Exception {
		TCService tc = Robolectric.buildService(TCService.class).create().startCommand(0, 1).get();
		tc.increaseLevel();
		ServiceController<TimeMachineService> c = Robolectric.buildService(TimeMachineService.class, lastStartedService())
				.create().startCommand(0, 1);
		assertEquals("m 1400", deviceSpeed(4242, "m 1400"));
		assertTrue(TimeMachineService.isSpeedApplied());
		assertNotNull(shadowOf(c.get()).getLastForegroundNotification());

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertEquals("m 1000", deviceSpeed(4242, "m 1000"));
		assertFalse(TimeMachineService.isSpeedApplied());
		assertTrue(shadowOf(c.get()).isStoppedBySelf());
		c.destroy();
	}

	@Test
	public void seekBarWindowDrivesTheRootHelper() throws Exception {
		ServiceController<MainService> c = Robolectric.buildService(MainService.class).create();
		MainService svc = c.get();
		for (int i = 0; i < 200 && !svc.ready; i++) {
			Thread.sleep(50);
		}
		assertTrue(svc.ready);
		idle();
		assertTrue(windowViews().contains(svc.overlayView));
		SeekBar seek = svc.overlayView.findViewById(ViewIds.pql_seek);
		seek.setProgress(25);
		int pid = android.os.Process.myPid();
		assertEquals("c 25", deviceSpeed(pid, "c 25"));
		svc.overlayView.findViewById(ViewIds.pql_stop).performClick();
		assertEquals("c 20", deviceSpeed(pid, "c 20"));
		svc.overlayView.findViewById(ViewIds.pql_back).performClick();
		assertEquals(View.GONE, svc.overlayView.getVisibility());
		c.destroy();
	}

	@Test
	public void refusedRootToastsAndStopsOnlyTheService() {
		MainService svc = Robolectric.buildService(MainService.class).get();
		svc.handler = new Handler(new MessageResultHandler(svc));
		MainService.reader = new BufferedReader(new StringReader("0\n"));
		new RootCheckRunnable(svc).run();
		idle();
		assertFalse(svc.ready);
		assertEquals(app.getString(StringIds.load_failed), ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(shadowOf(svc).isStoppedBySelf());
	}

	@Test
	public void tomeActivityOpensTheSeekBarAndHoldsThePrefsThatStopResets() {
		PlugTomeActivity tome = Robolectric.buildActivity(PlugTomeActivity.class).setup().get();
		assertEquals(MainService.class.getName(), lastStartedService().getComponent().getClassName());
		assertTrue(tome.isFinishing());
		SharedPreferences prefs = PlugTomeActivity.getInstance().prefs;
		prefs.edit().putInt("progress", 35).putInt("lastpid", 4242).commit();
		Robolectric.buildService(TimeMachineService.class, new Intent("stop")).create().startCommand(0, 1).destroy();
		assertEquals(20, prefs.getInt("progress", -1));
		assertEquals(0, prefs.getInt("lastpid", -1));
	}
}
