package org.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	static final String URL = "https://toolhub.example/update/master.txt";
	final Application app = RuntimeEnvironment.getApplication();
	final List<String> calls = new ArrayList<String>();
	final UpdateCallback callback = new UpdateCallback() {
		public void onUpdateChecked(boolean force, int state, VersionInfo info) {
			calls.add(force + " " + state + " " + (info == null ? null : info.url));
		}

		public void onCheckFinished() {
			calls.add("finished");
		}
	};
	UpdateServer server;

	@Before
	public void startServer() throws Exception {
		server = new UpdateServer(0, null);
		server.useAsProxy();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// the app's one progress dialog outlives a test's looper
		Field dialog = UpdateManager.class.getDeclaredField("progressDialog");
		dialog.setAccessible(true);
		dialog.set(null, null);
	}

	@After
	public void stopServer() {
		UpdateServer.clearProxy();
		server.stop();
	}

	private void serve(int versionCode, int force) throws Exception {
		File f = File.createTempFile("version", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), ("{\"VersionCode\":" + versionCode + ",\"VersionName\":\"9.9\",\"UpdateInfo\":\"new things\","
				+ "\"Force\":" + force + ",\"Url\":\"http://toolhub.example/master.apk\"}").getBytes("UTF-8"));
		server.setVersionFile(f);
	}

	private void checkByHand() {
		SBInterface.checkUpdateForced(app, URL, true, callback);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void checkByHandGivesUpdateDialogOrLatestVersion() throws Exception {
		serve(1, 0);
		checkByHand();
		assertEquals("亲，已经是最新版本！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		serve(2, 0);
		checkByHand();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("版本更新！", shadowOf(d).getTitle());
		assertEquals("new things", shadowOf(d).getMessage());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://toolhub.example/master.apk", i.getDataString());
		assertTrue(calls.isEmpty());
	}

	@Test
	public void forcedUpdateLeavesOnlyUpdateOrExit() throws Exception {
		serve(2, 1);
		checkByHand();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("重大更新！", shadowOf(d).getTitle());
		assertFalse(shadowOf(d).isCancelable());
		assertEquals("暂时退出", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[finished]", calls.toString());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void automaticCheckHandsTheResultOnAtMostEvery12Hours() throws Exception {
		serve(1, 0);
		checkByHand();
		serve(2, 0);
		SBInterface.checkUpdate(app, URL, callback);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[false 1 http://toolhub.example/master.apk]", calls.toString());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		SBInterface.checkUpdate(app, URL, callback);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, calls.size());

		server.stop();
		SBInterface.checkUpdateForced(app, URL, false, callback);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("false 2 null", calls.get(1));
	}
}
