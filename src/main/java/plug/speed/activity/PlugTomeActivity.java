package plug.speed.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import plug.speed.logic.MainService;

/**
 * Opens the time machine's seek-bar window (plug.speed.logic.MainService) and holds the time
 * machine's settings: "progress" (0..79, 20 is normal) and "lastpid".
 */
public class PlugTomeActivity extends Activity {
	public static final String PREFS = "timemachine";
	private static PlugTomeActivity instance;

	public SharedPreferences prefs;

	public static PlugTomeActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		startService(new Intent(this, MainService.class));
		finish();
	}
}
