package obtaza.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pridavio.SBInterface;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.weltedex.master.R;

import obtaza.framework.download.UninstallConfig;
import obtaza.framework.page.PageItem;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.main.AppStart;
import obtaza.main.Statics;
import obtaza.main.logic.BootReceiver;
import obtaza.main.logic.ShotcutPager;
import obtaza.main.settings.QuickLoginHelpPage;

/**
 * The settings screens, reached from the panel's settings button.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
	Application app = RuntimeEnvironment.getApplication();
	ActivityController<MainFragmentActivity> settings;

	@Before
	@After
	public void clean() throws Exception {
		Statics.reset();
	}

	/** Panel on the given page, then its settings button. */
	MainFragmentActivity openSettings(int page) {
		AppJobsTest.service(app, "show_main");
		View panel = AppJobsTest.panel();
		((ViewPager) panel.findViewById(R.id.main_pager)).setCurrentItem(page);
		AppJobsTest.idle(0);
		panel.findViewById(R.id.main_btn_set).performClick();
		AppJobsTest.idle(0);
		Intent i = shadowOf(app).getNextStartedActivity();
		settings = Robolectric.buildActivity(MainFragmentActivity.class, i).setup();
		AppJobsTest.idle(0);
		return settings.get();
	}

	static void touch(MainFragmentActivity a, int action, int[] at) {
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0], at[1], 0));
	}

	static int[] centre(View v) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
	}

	@Test
	public void homeTabDragStoresShortcutThePanelShowsAndTapClears() throws Exception {
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wm.setWifiEnabled(false);
		MainFragmentActivity a = openSettings(1);
		GridView shortcuts = a.findViewById(R.id.shortcut_gridview);
		assertEquals(9, shortcuts.getAdapter().getCount());
		// Robolectric's TabHost leaves the first tab unselected; a device selects it on addTab
		((android.widget.TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(0);
		AppJobsTest.idle(0);
		GridView tools = a.findViewById(R.id.setting_grid);
		// long press on the first game tool, drop on slot 4
		drop(a, tools, 0, 4);
		assertEquals("recommand", ShotcutPager.getInstance().getPagesByPosition().get(4f).packageName);
		// Wi-Fi from the system tools, dropped on slot 5
		GridView sys = tab(a, 1, "systemtool");
		for (int i = 0; i < sys.getAdapter().getCount(); i++) {
			if ("wifi".equals(((PageItem) sys.getAdapter().getItem(i)).packageName)) {
				drop(a, sys, i, 5);
			}
		}
		// a drop outside the grid stores nothing
		tools.getOnItemLongClickListener().onItemLongClick(tools, tools.getChildAt(1), 1, 1);
		touch(a, MotionEvent.ACTION_MOVE, new int[] {-50, -50});
		touch(a, MotionEvent.ACTION_UP, new int[] {-50, -50});
		assertFalse(ShotcutPager.getInstance().getPagesByPosition().containsKey(-1f));
		// the panel's shortcut page shows it
		MainPopView.getInstance().setVisible(true);
		AppJobsTest.idle(0);
		List<View> grids = AppStart.views(AppJobsTest.panel(), GridView.class);
		View cell = ((GridView) grids.get(1)).getAdapter().getView(4, null, null);
		assertEquals(app.getString(R.string.sb_recommand), ((TextView) cell.findViewById(R.id.plug_item_text)).getText().toString());
		// Wi-Fi turned on outside the app: the dropped slot follows when the panel shows again
		ShadowDialog.getLatestDialog().cancel();
		wm.setWifiEnabled(true);
		MainPopView.getInstance().setVisible(true);
		AppJobsTest.idle(0);
		cell = ((GridView) grids.get(1)).getAdapter().getView(5, null, null);
		assertEquals(R.drawable.switch_wifi_on, shadowOf(cell.findViewById(R.id.plug_item_image).getBackground()).getCreatedFromResId());
		// a tap on a filled slot empties it
		shortcuts.performItemClick(shortcuts.getChildAt(4), 4, 4);
		assertEquals("", ShotcutPager.getInstance().getPagesByPosition().get(4f).packageName);
	}

	/** Long press on a tab's grid item, then the finger moves to a shortcut slot and lifts. */
	static void drop(MainFragmentActivity a, GridView from, int item, int slot) {
		from.getOnItemLongClickListener().onItemLongClick(from, from.getChildAt(item), item, item);
		GridView shortcuts = a.findViewById(R.id.shortcut_gridview);
		touch(a, MotionEvent.ACTION_MOVE, centre(shortcuts.getChildAt(slot)));
		touch(a, MotionEvent.ACTION_UP, centre(shortcuts.getChildAt(slot)));
	}

	/** The Home tab's grid under the given tab, once it has items. */
	static GridView tab(MainFragmentActivity a, int index, String tag) throws Exception {
		((android.widget.TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(index);
		GridView grid = null;
		for (int n = 0; n < 200 && (grid == null || grid.getAdapter().getCount() == 0); n++) {
			Thread.sleep(10);
			AppJobsTest.idle(0);
			View tab = HomeSetFragment.getInstance().getChildFragmentManager().getFragments().get(0)
					.getChildFragmentManager().findFragmentByTag(tag).getView();
			grid = tab.findViewById(R.id.setting_grid);
		}
		return grid;
	}

	@Test
	public void allAppsTabLoadsLaunchableAppsAndADroppedAppLaunchesFromThePanel() throws Exception {
		AppJobsTest.install(app, "com.game.a");
		MainFragmentActivity a = openSettings(1);
		GridView apps = tab(a, 2, "allapp");
		String found = "";
		int game = -1;
		for (int i = 0; i < apps.getAdapter().getCount(); i++) {
			String pkg = ((obtaza.main.logic.AppInfo) apps.getAdapter().getItem(i)).packageName;
			found += pkg + " ";
			game = "com.game.a".equals(pkg) ? i : game;
		}
		assertTrue(found, found.contains("com.game.a "));
		assertEquals(View.GONE, ((View) apps.getParent()).findViewById(R.id.setting_progressBar).getVisibility());
		// dropped on slot 2, then tapped on the panel's page 1: the app starts
		drop(a, apps, game, 2);
		MainPopView.getInstance().setVisible(true);
		AppJobsTest.idle(0);
		GridView page1 = (GridView) AppStart.views(AppJobsTest.panel(), GridView.class).get(1);
		shadowOf(app).clearNextStartedActivities();
		page1.performItemClick(null, 2, 2);
		assertEquals("com.game.a", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
		// an empty slot opens the shortcut tab
		MainPopView.getInstance().setVisible(true);
		AppJobsTest.idle(0);
		page1.performItemClick(null, 0, 0);
		assertEquals(MainFragmentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	static void select(MainFragmentActivity a, int spinner, int position) {
		((Spinner) a.findViewById(spinner)).setSelection(position);
		AppJobsTest.idle(0);
	}

	@Test
	public void moreTabStoresEachChoiceAndTheFloatFollows() {
		MainFragmentActivity a = openSettings(0);
		select(a, R.id.show_check_update, 1);
		assertTrue(SBInterface.isAutoUpdate(app, false));
		select(a, R.id.float_img_style, 1);
		assertEquals(1, FloatView.getImage(app));
		assertEquals(R.drawable.float_small_selector,
				shadowOf(FloatView.getInstance().getContentView().getBackground()).getCreatedFromResId());
		select(a, R.id.auto_float_text, 2);
		assertEquals(300, FloatView.getDelay(app));
		// "never" stops the hide that 300 s scheduled
		select(a, R.id.auto_float_text, 0);
		AppJobsTest.idle(310_000);
		assertEquals(View.VISIBLE, FloatView.getInstance().getContentView().getVisibility());
		select(a, R.id.float_double_tap_text, 2);
		assertEquals(12, FloatView.getDoubleTap(app));
		select(a, R.id.float_long_press_text, 3);
		assertEquals(13, FloatView.getLongPress(app));
		select(a, R.id.auto_text, 1);
		assertTrue(BootReceiver.isBootEnabled(app));
		select(a, R.id.show_uninstall_plug_text, 1);
		assertTrue(UninstallConfig.isUninstallEnabled(app));
	}

	@Test
	public void moreTabRowsOpenTheirPages() {
		MainFragmentActivity a = openSettings(0);
		int[] rows = {R.id.btn_share, R.id.btn_goto_index, R.id.btn_goto_forum, R.id.btn_suppot, R.id.btn_recommand};
		String[] expect = {Intent.ACTION_SEND, "http://toolhub.example", "http://bbs.toolhub.example",
				"https://play.google.com/store/apps/details?id=org.weltedex.master", RecommandActivity.class.getName()};
		for (int n = 0; n < rows.length; n++) {
			a.findViewById(rows[n]).performClick();
			Intent i = shadowOf(app).getNextStartedActivity();
			String got = n == 0 ? i.getAction() : n == 4 ? i.getComponent().getClassName() : i.getDataString();
			assertEquals(expect[n], got);
		}
		a.findViewById(R.id.btn_uninstall).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppJobsTest.idle(0);
		Intent un = shadowOf(app).getNextStartedActivity();
		assertEquals("package:org.weltedex.master", un.getDataString());
	}

	@Test
	public void pagesPushAndPopAndTitleButtonsLeave() {
		MainFragmentActivity a = openSettings(1);
		// turned to landscape: the recreated activity shows the page once
		settings.recreate();
		AppJobsTest.idle(0);
		a = settings.get();
		assertEquals(1, a.getSupportFragmentManager().getFragments().size());
		SettingMainFragment main = (SettingMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.main_framelayout);
		main.showFragment(new QuickLoginHelpPage());
		AppJobsTest.idle(0);
		assertEquals(app.getString(R.string.quick_login) + app.getString(R.string.help),
				((TextView) a.findViewById(R.id.res_lib_title_text)).getText().toString());
		a.findViewById(R.id.res_lib_title_btn_left).performClick();
		AppJobsTest.idle(0);
		assertTrue(main.isVisible());
		a.findViewById(R.id.setting_main_exit).performClick();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppJobsTest.idle(0);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		a.findViewById(R.id.setting_main_back).performClick();
		assertTrue(a.isFinishing());
	}
}
