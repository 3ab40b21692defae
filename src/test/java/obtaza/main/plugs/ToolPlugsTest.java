package obtaza.main.plugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.weltedex.master.R;

import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.main.AppStart;
import obtaza.main.Statics;
import obtaza.main.logic.ShotcutPager;
import obtaza.main.logic.WelteDexPage;
import obtaza.main.view.AppJobsTest;
import obtaza.main.view.MainPopView;

/**
 * The tool plugs: APK manager, data cleanup and ad scan, each opened from its cell in the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolPlugsTest {
	Application app = RuntimeEnvironment.getApplication();
	File sd = Environment.getExternalStorageDirectory();
	ActivityController<MainFragmentActivity> screen;

	@Before
	@After
	public void clean() throws Exception {
		Statics.reset();
		ApkManagerPlug.scanTask = null;
		ScanAdPlug.scanTask = null;
	}

	/** Panel on the given page, a tap on the plug's cell, then the activity it starts. */
	MainFragmentActivity open(int page, String key) {
		AppJobsTest.service(app, "show_main");
		return tap(page, key);
	}

	MainFragmentActivity tap(int page, String key) {
		View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		AppStart.layout(panel, 600, 680);
		((ViewPager) panel.findViewById(R.id.main_pager)).setCurrentItem(page);
		AppJobsTest.idle(0);
		GridView grid = (GridView) AppStart.views(panel, GridView.class).get(page);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (key.equals(((PageItem) grid.getAdapter().getItem(i)).packageName)) {
				grid.performItemClick(null, i, i);
			}
		}
		AppJobsTest.idle(0);
		Intent i = shadowOf(app).getNextStartedActivity();
		screen = Robolectric.buildActivity(MainFragmentActivity.class, i).setup();
		AppJobsTest.idle(0);
		return screen.get();
	}

	/** Waits for the scan's result on the status line. */
	static String waitStatus(MainFragmentActivity a, String start) throws Exception {
		TextView status = a.findViewById(R.id.plug_normal_alert_text);
		for (int n = 0; n < 300 && !status.getText().toString().startsWith(start); n++) {
			Thread.sleep(10);
			AppJobsTest.idle(0);
		}
		return status.getText().toString();
	}

	static View row(ListView list, int pos) {
		return list.getAdapter().getView(pos, null, list);
	}

	static void confirm() {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void apkManagerListsApksOnSdCardInstallsAndDeletesSelected() throws Exception {
		// the app's own package (manifest and resources, as aapt made it) as an APK in a download folder
		File apk = new File(sd, "Download/self.apk");
		apk.getParentFile().mkdirs();
		Files.copy(new File("target/resources.ap_").toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
		new File(sd, "notes.txt").createNewFile();
		MainFragmentActivity a = open(0, "apkmanager");
		String found = app.getString(R.string.found_apk).replace("%", "1").replace("@", "1").replace("$", "0");
		assertEquals(found, waitStatus(a, found.substring(0, 3)));
		ListView list = a.findViewById(R.id.normal_list);
		assertEquals(1, list.getAdapter().getCount());
		View row = row(list, 0);
		assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), ((TextView) row.findViewById(R.id.apk_name)).getText().toString());
		assertEquals(app.getString(R.string.installed), ((TextView) row.findViewById(R.id.apk_install)).getText().toString());
		assertEquals(app.getString(R.string.version) + ":1.0", ((TextView) row.findViewById(R.id.apk_version)).getText().toString());
		// install with nothing selected starts nothing; after a tap on the row it opens the installer
		a.findViewById(R.id.plug_bottom_button_3).performClick();
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		list.performItemClick(row, 0, 0);
		a.findViewById(R.id.plug_bottom_button_3).performClick();
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());
		// back from the installer, where the package went away meanwhile: counted as not installed
		screen.pause().stop();
		shadowOf(app.getPackageManager()).deletePackage(app.getPackageName());
		screen.restart().resume();
		String notInstalled = app.getString(R.string.found_apk).replace("%", "1").replace("@", "0").replace("$", "1");
		assertEquals(notInstalled, ((TextView) a.findViewById(R.id.plug_normal_alert_text)).getText().toString());
		assertEquals(app.getString(R.string.not_install), ((TextView) row(list, 0).findViewById(R.id.apk_install)).getText().toString());
		// select all twice clears, once more selects; delete after confirming removes the file
		a.findViewById(R.id.res_lib_title_btn_right).performClick();
		a.findViewById(R.id.res_lib_title_btn_right).performClick();
		a.findViewById(R.id.plug_bottom_button_2).performClick();
		AppJobsTest.idle(0);
		assertEquals(app.getString(R.string.no_item_select), ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.res_lib_title_btn_right).performClick();
		a.findViewById(R.id.plug_bottom_button_2).performClick();
		confirm();
		String none = app.getString(R.string.found_apk).replace("%", "0").replace("@", "0").replace("$", "0");
		assertEquals(none, waitStatus(a, none));
		assertFalse(apk.exists());
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(new File(sd, "notes.txt").exists());
	}
	@Test
	public void dataCleanupListsAppFoldersOnSdCardAndDeletesSelected() throws Exception {
		AppJobsTest.install(app, "com.game.a");
		File data = new File(sd, "Android/data/com.game.a/files");
		File other = new File(sd, "games/com.game.a");
		File keep = new File(sd, "games/com.other");
		for (File f : new File[] {data, other, keep}) {
			f.mkdirs();
			Files.write(new File(f, "save.dat").toPath(), new byte[2048]);
		}
		MainFragmentActivity a = open(0, "datamnager");
		assertEquals(app.getString(R.string.found_data), waitStatus(a, app.getString(R.string.found_data)));
		ListView list = a.findViewById(R.id.normal_list);
		// home and back keeps the list
		screen.pause().stop().restart().resume();
		assertEquals(2, list.getAdapter().getCount());
		View row = row(list, 1);
		assertEquals("com.game.a", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
		// a tap selects the second folder only; delete after confirming removes it with its files
		list.performItemClick(row, 1, 1);
		a.findViewById(R.id.plug_bottom_button_2).performClick();
		confirm();
		// the dialog's button reaches its listener through the main looper
		for (int n = 0; n < 300 && (other.exists() || list.getAdapter().getCount() > 1); n++) {
			Thread.sleep(10);
			AppJobsTest.idle(0);
		}
		AppJobsTest.idle(0);
		assertFalse(other.exists());
		assertTrue(data.exists() && keep.exists());
		assertEquals(1, list.getAdapter().getCount());
	}
	/** An installed app with a launcher activity and the given other activities. */
	void installWith(String pkg, String... activities) {
		AppJobsTest.install(app, pkg);
		for (String name : activities) {
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(pkg, name));
		}
	}

	@Test
	public void adScanListsAppsWithAdActivitiesAndUninstallOpensSystemUninstaller() throws Exception {
		installWith("com.ads.game", "com.umeng.update.UpdateDialogActivity", "com.baidu.mobads.AppActivity");
		installWith("com.clean.game", "com.clean.game.Other");
		AppJobsTest.service(app, null);
		// the ad scan plug dropped on the first shortcut slot, as the settings' drag does, then the panel
		ShotcutPager shortcuts = ShotcutPager.getInstance();
		PageItem plug = PageManager.findItem(WelteDexPage.getInstance().getItems(), "scanead");
		plug.setSortWeight(0);
		shortcuts.putPage(0, plug);
		shortcuts.refresh();
		MainPopView.getInstance().setVisible(true);
		AppJobsTest.idle(0);
		MainFragmentActivity a = tap(1, "scanead");
		String found = app.getString(R.string.found_app_contain_ad).replace("%", "1");
		assertEquals(found, waitStatus(a, found));
		ListView list = a.findViewById(R.id.normal_list);
		assertEquals(1, list.getAdapter().getCount());
		View row = row(list, 0);
		assertEquals("com.ads.game", ((TextView) row.findViewById(R.id.item_lable)).getText().toString());
		String ads = ((TextView) row.findViewById(R.id.item_result)).getText().toString();
		assertTrue(ads, ads.startsWith(app.getString(R.string.found_some_ads).replace("%", "2")) && ads.contains("友盟;") && ads.contains("百度广告;"));
		row.findViewById(R.id.item_uninstall).performClick();
		Intent un = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, un.getAction());
		assertEquals("package:com.ads.game", un.getDataString());
		// back from the uninstaller, the removed app leaves the list
		shadowOf(app.getPackageManager()).deletePackage("com.ads.game");
		screen.pause().stop().restart().resume();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(app.getString(R.string.found_app_contain_ad).replace("%", "0"), waitStatus(a, ""));
	}
}
