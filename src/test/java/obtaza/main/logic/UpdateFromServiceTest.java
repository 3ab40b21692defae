package obtaza.main.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pridavio.SBInterface;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.weltedex.master.R;

import obtaza.framework.view.MainFragmentActivity;
import obtaza.main.Statics;
import obtaza.main.view.AppJobsTest;
import stubserver.UpdateServer;

/**
 * The service's own update paths: the automatic check when auto-update is on, and the update notice.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateFromServiceTest {
	Application app = RuntimeEnvironment.getApplication();
	UpdateServer server;

	@Before
	public void startServer() throws Exception {
		Statics.reset();
		server = new UpdateServer(0, null);
		server.useAsProxy();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() throws Exception {
		UpdateServer.clearProxy();
		server.stop();
		Statics.reset();
	}

	void assertUpdateDialog(String message, String url) {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(message + "\n", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppJobsTest.idle(0);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
	}

	void serve(int versionCode, int force) throws Exception {
		File f = File.createTempFile("version", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), ("{\"VersionCode\":" + versionCode + ",\"UpdateInfo\":\"faster panel\",\"Force\":" + force + ","
				+ "\"Url\":\"http://toolhub.example/master.apk\"}").getBytes("UTF-8"));
		server.setVersionFile(f);
	}

	@Test
	public void automaticCheckShowsTheUpdateDialog() throws Exception {
		serve(99, 0);
		SBInterface.setAutoUpdate(app, true);
		AppJobsTest.service(app, null);
		assertUpdateDialog("faster panel", "http://toolhub.example/master.apk");
	}

	@Test
	public void automaticCheckForcesOnlyANewerVersion() throws Exception {
		serve(1, 1);
		SBInterface.setAutoUpdate(app, true);
		ServiceController<MainService> c = AppJobsTest.service(app, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// twelve hours on, a newer forced version
		app.getSharedPreferences("sblibconfig", 0).edit().putLong("update", 0).commit();
		serve(99, 1);
		c.startCommand(0, 2);
		AppJobsTest.idle(0);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("重大更新！", shadowOf(d).getTitle());
		assertTrue(d.isShowing());
	}

	@Test
	public void updateButtonWhileTheAutomaticCheckRunsShowsItsResultAndClearsTheOverlay() throws Exception {
		serve(99, 0);
		SBInterface.setAutoUpdate(app, true);
		List<Runnable> running = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(running::add);
		AppJobsTest.service(app, "show_main");
		ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		View overlay = wm.getViews().stream().filter(v -> v instanceof TextView).findFirst().get();
		assertEquals("更新检测...", ((TextView) overlay).getText().toString());
		// the More tab's update button, reached from the panel's settings button
		ShadowDialog.getLatestDialog().findViewById(R.id.main_btn_set).performClick();
		AppJobsTest.idle(0);
		Robolectric.buildActivity(MainFragmentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
				.findViewById(R.id.btn_check_update).performClick();
		running.forEach(Runnable::run);
		AppJobsTest.idle(0);
		assertFalse(wm.getViews().contains(overlay));
		assertEquals("版本更新！", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void updateNoticeShowsTheUpdateDialog() throws Exception {
		AppJobsTest.service(app, null).get().onStartCommand(new Intent(app, MainService.class)
				.setAction("master_notify_update").putExtra("force", false)
				.putExtra("downurl", "http://toolhub.example/b.apk").putExtra("des", "fixes"), 0, 2);
		AppJobsTest.idle(0);
		assertUpdateDialog("fixes", "http://toolhub.example/b.apk");
	}
}
