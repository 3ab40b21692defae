package obtaza.main.logic;

import android.content.Intent;

import obtaza.lib.LogUtils;

class RestartDelayRunnable implements Runnable {
	final RestartReveiver receiver;

	RestartDelayRunnable(RestartReveiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * Sleeps two seconds, so this must run off the main thread. An interrupt only cuts the wait
	 * short; the "show_main" start still happens.
	 */
	@Override
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		LogUtils.logDebug("onReceive", "RestartReveiver, delay start!");
		Intent i = new Intent(receiver.context, MainService.class);
		i.setAction("show_main");
		receiver.context.startService(i);
	}
}
