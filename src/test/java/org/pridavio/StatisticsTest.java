package org.pridavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.weltedex.master.R;

import stubserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	final Application app = RuntimeEnvironment.getApplication();

	private void init(UpdateServer server) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		SBInterface.init(app);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void clearProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void useIsKeptUntilTheServerTakesItThenOncePerDay() throws Exception {
		Field db = StatisticsDatabase.class.getDeclaredField("instance");
		db.setAccessible(true);
		db.set(null, null);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		UpdateServer down = new UpdateServer(0, null);
		down.stop();
		init(down);
		assertEquals(1, StatisticsDatabase.loadStatistics(app).size());
		assertTrue(app.getSharedPreferences("sblibconfig", Context.MODE_PRIVATE).getBoolean("today_collected", false));

		UpdateServer server = new UpdateServer(0, null);
		try {
			init(server);
			assertEquals(2, server.records.size());
			assertTrue(server.records.get(1).contains("\"DeviceModel\":\"" + Build.MODEL + "\""));
			assertTrue(server.records.get(1).contains("\"SoftName\":\"" + app.getString(R.string.master_app_name) + "\""));
			assertNull(StatisticsDatabase.loadStatistics(app));
			init(server);
			assertEquals(2, server.records.size());
		} finally {
			server.stop();
		}
	}
}
