/*
 * Acts as a launcher that never stays on screen. On create it starts the GameInstrumention
 * component if that is not running, or else asks MainService to show its main view; it then moves
 * the task to the back and finishes. The other lifecycle overrides only log.
 */
package obtaza.main.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;

import org.weltedex.master.R;

import obtaza.framework.view.BaseActivity;
import obtaza.lib.LogUtils;
import obtaza.main.instrumention.GameInstrumention;
import obtaza.main.logic.LogTags;
import obtaza.main.logic.MainService;

public class MainActivity extends BaseActivity
{
	public WindowManager	windowManager;

	public Resources resources;

	private void startMainService()
	{
		if (!GameInstrumention.isRunning())
		{
			// Starts the instrumentation with no profiling file and no arguments.
			startInstrumentation(new ComponentName(this, GameInstrumention.class), null, null);
		}
		else
		{
			Intent intent = new Intent(this, MainService.class);
			// Reuses the running service and asks it, through the "show_main" action, to show its
			// main view.
			intent.setAction("show_main");
			startService(intent);
		}
		// Moving the task back hides it even before finish takes effect, so the user stays on the
		// previous screen.
		moveTaskToBack(true);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		LogUtils.logDebug("MainActivity", "onConfigurationChanged,orientation=" + newConfig.orientation);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Log tags are set up before the first log call.
		LogTags.initLogTags();
		LogUtils.logDebug("MainActivity", "onCreate");
		super.onCreate(savedInstanceState);
		// The window manager and resources are fetched before finish, which onCreate calls right
		// after starting the service.
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		resources = getResources();
		startMainService();
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	protected void onDestroy()
	{
		LogUtils.logDebug("MainActivity", "onDestroy");
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		LogUtils.logDebug("MainActivity", "onPause");
		super.onPause();
	}
}
