package obtaza.main.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.view.PlugSettingFragment;
import obtaza.lib.ConfigPrefs;

/**
 * On/off spinner backed by the int "lockscreenroot" in the "switch" config.
 */
public class LockScreenSettings extends PlugSettingFragment
{
	
	@Override
	public void attachContainer(ViewGroup container )
	{
		View view = getHostActivity().getLayoutInflater().inflate(R.layout.no_use_setting_plugset_lockscreenl, null);
		container.addView(view);
		view.setVisibility(View.VISIBLE);
		Spinner spinner = (Spinner)container.findViewById( R.id.lock_screen_set );        
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				getHostActivity(), R.array.switch_select, R.layout.text_spinner);

		spinner.setAdapter(adapter);
		adapter.setDropDownViewResource(R.layout.text_spinner_dropdown);
		// Position 1 means enabled and 0 means disabled, matching updateState and
		// SpinnerSelectionListener.
		spinner.setSelection( isLockScreenEnabled()?1:0);
		view.setOnClickListener(new SpinnerClickListener( spinner));
		
		spinner.setSelection(isLockScreenEnabled()?1:0);
		spinner.setOnItemSelectedListener(new SpinnerSelectionListener());
		// The spinner itself ignores taps. Taps on the whole row open it through
		// SpinnerClickListener.
		spinner.setClickable(false);
	}
	public static void updateState(boolean enabled){
		ConfigPrefs.saveConfigInt(BaseService.getInstance(), "switch", "lockscreenroot", enabled?1:0);
	}
	public static boolean isLockScreenEnabled(){
		// Any stored value above zero counts as enabled.
		return ConfigPrefs.getConfigInt(BaseService.getInstance(), "switch", "lockscreenroot")>0;
	}
}
