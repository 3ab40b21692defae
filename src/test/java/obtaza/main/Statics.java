package obtaza.main;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app keeps its service, panels and page managers in static fields; each test starts clean.
 */
public final class Statics {
	private static final String[][] FIELDS = {
		{"obtaza.framework.page.BaseService", "instance"},
		{"obtaza.framework.view.MainFragmentActivity", "restoredFragment"},
		{"obtaza.framework.download.PageDbHelper", "instance"},
		{"obtaza.main.plugs.KeyLockPlug", "instance"},
		{"obtaza.main.view.RecentTaskView", "instance"},
		{"obtaza.main.view.HomeSetFragment", "instance"},
		{"obtaza.main.view.NotificationView", "instance"},
		{"obtaza.main.view.NotificationView", "notification"},
		{"obtaza.main.view.MainPopView", "instance"},
		{"obtaza.main.view.FloatView", "instance"},
		{"obtaza.main.logic.SpgamePager", "instance"},
		{"obtaza.main.logic.WelteDexPage", "instance"},
		{"obtaza.main.logic.ShotcutPager", "instance"},
		{"obtaza.main.logic.MainService", "pagesById"},
	};

	public static void reset() throws Exception {
		for (String[] f : FIELDS) {
			ReflectionHelpers.setStaticField(Class.forName(f[0]), f[1], null);
		}
		Class<?> base = Class.forName("obtaza.framework.page.BaseService");
		// tasks of an earlier test finish, their worker threads end the 50 ms poll, and what
		// they posted is dropped
		List<?> queue = ReflectionHelpers.getStaticField(base, "taskQueue");
		for (int n = 0; n < 300 && !queue.isEmpty(); n++) {
			Thread.sleep(10);
		}
		ReflectionHelpers.setStaticField(base, "running", false);
		Thread.sleep(120);
		((android.os.Handler) ReflectionHelpers.getStaticField(base, "handler")).removeCallbacksAndMessages(null);
		for (String list : new String[] {"taskQueue", "activities", "uiListeners"}) {
			((List<?>) ReflectionHelpers.getStaticField(base, list)).clear();
		}
		ReflectionHelpers.setStaticField(Class.forName("obtaza.main.instrumention.GameInstrumention"), "running", false);
	}
}
