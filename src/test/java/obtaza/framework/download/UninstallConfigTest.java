package obtaza.framework.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obtaza.lib.ConfigPrefs;
import obtaza.lib.analysis.CatchApplication;

@RunWith(RobolectricTestRunner.class)
public class UninstallConfigTest {

	@Test
	public void showRemovedPlugsFollowsTheStoredSwitch() {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof CatchApplication);
		assertFalse(UninstallConfig.isUninstallEnabled(app));
		ConfigPrefs.saveConfigInt(app, "switch", "show_uninstall", 1);
		assertTrue(UninstallConfig.isUninstallEnabled(app));
	}
}
