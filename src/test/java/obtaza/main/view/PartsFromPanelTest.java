package obtaza.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.weltedex.master.R;

import obtaza.framework.page.PageItem;
import obtaza.main.AppStart;
import obtaza.main.Statics;
import plug.speed.logic.TimeMachineService;

/**
 * The bundled parts are reached from the panel's game-tools page: a tap on their cell starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsFromPanelTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	@After
	public void clean() throws Exception {
		Statics.reset();
	}

	static int cell(GridView grid, String label) {
		ListAdapter a = grid.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			if (label.equals(((PageItem) a.getItem(i)).title)) {
				return i;
			}
		}
		throw new AssertionError("no cell " + label);
	}

	String tap(GridView grid, String label) {
		int i = cell(grid, label);
		grid.performItemClick(null, i, i);
		AppJobsTest.idle(1200);
		ShadowApplication s = shadowOf(app);
		Intent started = s.getNextStartedActivity();
		if (started == null) {
			started = s.getNextStartedService();
		}
		return started.getComponent().getClassName();
	}

	@Test
	public void eachPartStartsFromItsCell() throws Exception {
		AppJobsTest.service(app, "show_main");
		GridView tools = (GridView) AppStart.views(AppJobsTest.panel(), GridView.class).get(0);
		while (shadowOf(app).getNextStartedActivity() != null || shadowOf(app).getNextStartedService() != null) {
		}
		assertEquals("selvano.org.weltedex.gamemode.activity.P_Game_MainActivity", tap(tools, app.getString(R.string.game_mode)));
		assertEquals("galralix.org.weltedex.gamearchives.P_BackUp_MainActivity", tap(tools, app.getString(R.string.game_archives)));
		assertEquals("org.weltedex.quicklogin.MainService", tap(tools, app.getString(R.string.quick_login)));
		assertEquals("plug.speed.logic.TCService", tap(tools, app.getString(R.string.time_machine)));
	}

	@Test
	public void timeMachineIconFollowsTheAppliedSpeedWhenThePanelShowsAgain() throws Exception {
		AppJobsTest.service(app, "show_main");
		ReflectionHelpers.setStaticField(TimeMachineService.class, "speedApplied", true);
		try {
			ShadowDialog.getLatestDialog().cancel();
			AppJobsTest.idle(0);
			MainPopView.getInstance().setVisible(true);
			AppJobsTest.idle(0);
			GridView tools = (GridView) AppStart.views(AppJobsTest.panel(), GridView.class).get(0);
			PageItem timeMachine = (PageItem) tools.getAdapter().getItem(cell(tools, app.getString(R.string.time_machine)));
			assertEquals(R.drawable.sb_time_machine_run, shadowOf(timeMachine.getIcon()).getCreatedFromResId());
		} finally {
			ReflectionHelpers.setStaticField(TimeMachineService.class, "speedApplied", false);
		}
	}
}
