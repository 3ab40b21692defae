package obtaza.lib.analysis;

import android.app.Application;

/**
 * Adds nothing beyond the default Application start-up.
 */
public class CatchApplication extends Application{

	@Override
	public void onCreate()
	{
		super.onCreate();
	}
}
