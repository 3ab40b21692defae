package obtaza.main.settings;

import android.view.ViewGroup;

import org.weltedex.master.R;

import obtaza.framework.view.PlugSettingFragment;

public class HelpSettingPage extends PlugSettingFragment {
	@Override
	public void attachContainer(ViewGroup container) {
		// Inflating with the container as root returns the container, so the help entry is looked
		// up there.
		getHostActivity().getLayoutInflater().inflate(R.layout.no_use_setting_pulgset_help, container)
		   .findViewById(R.id.pss_help)
		   .setOnClickListener(new HelpClickListener(this));
	}
}
