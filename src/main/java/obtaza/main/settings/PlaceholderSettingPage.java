package obtaza.main.settings;

import android.view.ViewGroup;

import obtaza.framework.view.PlugSettingFragment;

/**
 * Setting page that adds nothing to its container.
 */
public class PlaceholderSettingPage extends PlugSettingFragment {

	@Override
	public void attachContainer(ViewGroup container) {
	}

}
