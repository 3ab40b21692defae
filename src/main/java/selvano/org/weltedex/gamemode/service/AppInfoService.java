package selvano.org.weltedex.gamemode.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by AppInfoReceiver for each package install or removal; runs AppInfoTask off the main
 * thread.
 */
public class AppInfoService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new AppInfoTask(this, intent)).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
