package obtaza.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;
import org.weltedex.master.R;

import obtaza.framework.page.AppPackageItem;
import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.Task;
import obtaza.lib.ConfigPrefs;
import obtaza.main.AppStart;
import obtaza.main.Statics;
import obtaza.main.logic.BootReceiver;
import obtaza.main.logic.MainService;
import obtaza.main.logic.ShotcutPager;

/**
 * The start jobs: launcher, panel, float button, notification, recent tasks, exit, boot.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	@After
	public void clean() throws Exception {
		Statics.reset();
	}

	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static ServiceController<MainService> service(Context app, String action) {
		ServiceController<MainService> c = Robolectric.buildService(MainService.class,
				new Intent(app, MainService.class).setAction(action)).create().startCommand(0, 1);
		idle(0);
		return c;
	}

	static View panel() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof MainDialog && d.isShowing());
		AppStart.layout(d.getWindow().getDecorView(), 600, 680);
		return d.getWindow().getDecorView();
	}

	@Test
	@Config(shadows = AppStart.Host.class)
	public void launcherStartsPanelWithToolAndShortcutPagesAndSwipeTitles() throws Exception {
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
		// a destroyed activity is no longer kept for exitApp to finish
		assertFalse(((List<?>) ReflectionHelpers.getStaticField(BaseService.class, "activities")).contains(launcher));
		AppStart.runInstrumentation(app, AppStart.Host.instrumentation);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals("show_main", started.getAction());
		Robolectric.buildService(MainService.class, started).create().startCommand(0, 1);
		idle(0);
		View panel = panel();
		List<View> grids = AppStart.views(panel, GridView.class);
		assertEquals(8, ((GridView) grids.get(0)).getAdapter().getCount());
		assertEquals(9, ((GridView) grids.get(1)).getAdapter().getCount());
		TextView title = panel.findViewById(R.id.main_alter_text);
		assertEquals(app.getString(R.string.master_app_name), title.getText().toString());
		((ViewPager) panel.findViewById(R.id.main_pager)).setCurrentItem(1);
		idle(0);
		assertEquals(app.getString(R.string.pager_title_shotcut), title.getText().toString());
		idle(2800);
		assertEquals(app.getString(R.string.master_app_name), title.getText().toString());
	}

	static void touch(View v, long down, int action, int x, int y) {
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		touch(v, t, MotionEvent.ACTION_DOWN, 10, 10);
		touch(v, t, MotionEvent.ACTION_UP, 10, 10);
	}

	static View floatButton() {
		FloatView.getInstance().setVisible(true);
		idle(0);
		return FloatView.getInstance().getContentView();
	}

	@Test
	public void floatTapOpensPanelAndDoubleTapLongPressRunChosenFunctions() throws Exception {
		service(app, null);
		View fv = floatButton();
		tap(fv);
		idle(400);
		panel();
		ShadowDialog.getLatestDialog().cancel();
		idle(0);
		// double tap: default 13, the recent task dialog
		tap(fv);
		idle(50);
		tap(fv);
		idle(400);
		assertTrue(ShadowDialog.getLatestDialog() instanceof RecentTaskDialog);
		// one double tap runs the function once: the dialog is shown once
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RecentTaskDialog).count());
		assertEquals(View.GONE, fv.getVisibility());
		// long press: default 10, the float folds into the notification
		FloatView.getInstance().setVisible(true);
		idle(0);
		long t = SystemClock.uptimeMillis();
		touch(fv, t, MotionEvent.ACTION_DOWN, 10, 10);
		touch(fv, t, MotionEvent.ACTION_MOVE, 11, 10);
		idle(350);
		Thread.sleep(310); // DragView times the hold with the wall clock
		touch(fv, t, MotionEvent.ACTION_MOVE, 11, 10);
		idle(1000);
		assertEquals(View.GONE, fv.getVisibility());
		assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(R.string.is_here));
	}

	@Test
	public void floatDragMovesAndKeepsPosition() {
		service(app, null);
		View fv = floatButton();
		long t = SystemClock.uptimeMillis();
		touch(fv, t, MotionEvent.ACTION_DOWN, 100, 100);
		touch(fv, t, MotionEvent.ACTION_MOVE, 130, 140);
		touch(fv, t, MotionEvent.ACTION_UP, 130, 140);
		assertEquals("30,40", ConfigPrefs.getConfigString(app, "switch", "floatpos"));
		ReflectionHelpers.setStaticField(FloatView.class, "instance", null);
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) floatButton().getLayoutParams();
		assertEquals(30, lp.x);
		assertEquals(40, lp.y);
	}

	@Test
	public void bootrunNotificationReopensPanel() {
		ServiceController<MainService> c = service(app, BootReceiver.bootAction);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(R.string.is_here);
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("notify_msize", tap.getAction());
		c.withIntent(tap).startCommand(0, 2);
		idle(0);
		assertNull(shadowOf(nm).getNotification(R.string.is_here));
		panel();
	}

	public static void install(Context app, String pkg) {
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pkg;
		pi.applicationInfo.nonLocalizedLabel = pkg;
		shadowOf(app.getPackageManager()).installPackage(pi);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
		f.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, f);
	}

	static ActivityManager.RunningAppProcessInfo process(String name) {
		ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
		p.processName = name;
		return p;
	}

	@Test
	public void recentTasksKillLaunchAndClear() throws Exception {
		ShadowActivityManager sam = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mi.totalMem = 2048L << 20;
		mi.availMem = 512L << 20;
		sam.setMemoryInfo(mi);
		for (String p : new String[] {"com.game.a", "com.game.b", "com.game.c"}) {
			install(app, p);
		}
		sam.setProcesses(Arrays.asList(process("com.game.a"), process("com.game.c")));
		ActivityManager.RecentTaskInfo recent = new ActivityManager.RecentTaskInfo();
		recent.baseIntent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.game.b", "com.game.b.Main"));
		sam.setRecentTasks(Arrays.asList(recent));
		service(app, null);
		RecentTaskView.getInstance().setVisible(true);
		idle(0);
		RecentTaskDialog d = (RecentTaskDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.used_memory).replace("$", "1536").replace("@", "75"), ((TextView) d.findViewById(R.id.memory_info)).getText().toString());
		((GridView) d.findViewById(R.id.app_gridview)).performItemClick(null, 0, 0);
		assertEquals("com.game.a", sam.getBackgroundPackage());
		d.findViewById(R.id.app_clear).performClick();
		for (int n = 0; n < 300 && !"com.game.c".equals(sam.getBackgroundPackage()); n++) {
			Thread.sleep(10);
		}
		assertEquals("com.game.c", sam.getBackgroundPackage());
		((GridView) d.findViewById(R.id.task_view)).performItemClick(null, 0, 0);
		assertEquals("com.game.b", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
		assertFalse(d.isShowing());
	}

	@Test
	public void aServiceTheSystemRecreatesRunsEachTaskOnce() throws Exception {
		service(app, null).destroy();
		service(app, null);
		java.util.concurrent.atomic.AtomicInteger runs = new java.util.concurrent.atomic.AtomicInteger();
		BaseService.registerTask(new Task() {
			@Override
			protected void onRun(BaseService context) {
				runs.incrementAndGet();
				try {
					Thread.sleep(150);
				} catch (InterruptedException e) {
				}
			}
		});
		Thread.sleep(600);
		assertEquals(1, runs.get());
	}

	@Test
	public void exitMenuStopsServiceAndProcess() {
		ServiceController<MainService> c = service(app, "show_main");
		MainDialog d = (MainDialog) ShadowDialog.getLatestDialog();
		MenuBuilder menu = new MenuBuilder(d.getContext());
		d.onCreateOptionsMenu(menu);
		menu.performIdentifierAction(R.id.menu_exit, 0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(shadowOf(c.get()).isStoppedBySelf());
	}

	@Test
	public void restartFunctionExitsAndComesBackWithThePanel() throws Exception {
		service(app, null);
		FloatView.getInstance().runFunction(15);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		android.app.AlarmManager am = (android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		Intent alarm = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
		new obtaza.main.logic.RestartReveiver().onReceive(app, alarm);
		Intent started = null;
		for (int n = 0; n < 300 && started == null; n++) {
			Thread.sleep(10);
			started = shadowOf(app).getNextStartedService();
		}
		assertEquals("show_main", started.getAction());
	}

	void packageChange(String action) {
		// delivered the way the system hands it to the manifest receiver
		new obtaza.lib.InstallAndUninstallReveiver().onReceive(app, new Intent(action, android.net.Uri.parse("package:com.game.a")));
		idle(0);
	}

	@Test
	public void packageChangeReloadsTheShownPanelsPages() throws Exception {
		install(app, "com.game.a");
		service(app, null);
		// before the panel was shown there is nothing to reload
		packageChange(Intent.ACTION_PACKAGE_ADDED);
		// the app on the first shortcut slot as the settings store it; the next start loads it
		ShotcutPager.saveShotcut(app, new AppPackageItem(null, app, null, 0, 0, true, "a", "", "com.game.a", "", 0, ""), 0);
		Statics.reset();
		service(app, "show_main");
		PageItem slot = ShotcutPager.getInstance().getPagesByPosition().get(0f);
		assertTrue(slot.isEnabled());
		shadowOf(app.getPackageManager()).deletePackage("com.game.a");
		packageChange(Intent.ACTION_PACKAGE_REMOVED);
		assertFalse(slot.isEnabled());
	}

	@Test
	public void bootStartsServiceWhenAutoRunIsOn() throws Exception {
		BootReceiver.setBootEnabled(app, true);
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent started = null;
		for (int n = 0; n < 200 && started == null; n++) {
			Thread.sleep(10);
			started = shadowOf(app).getNextStartedService();
		}
		assertEquals(BootReceiver.bootAction, started.getAction());
		assertEquals(MainService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void appShowBroadcastBringsFloatBack() {
		service(app, null);
		app.sendBroadcast(new Intent("obtaza.main.logic.AppShowReceiver"));
		idle(0);
		assertEquals(View.VISIBLE, FloatView.getInstance().getContentView().getVisibility());
	}
}
