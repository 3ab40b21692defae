package obtaza.main.plugs;

import android.app.Activity;
import android.os.Bundle;

import org.weltedex.master.R;

import obtaza.lib.AppActions;

/**
 * Starts the device-admin request from an Activity context, then finishes at once so no screen of
 * its own stays open.
 */
public class AdminActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActions.requestDeviceAdmin(this,
				getString(R.string.lock_screen_enable_admin_text));
		finish();
	}
}
