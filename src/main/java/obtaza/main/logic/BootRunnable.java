package obtaza.main.logic;

import android.content.Intent;

class BootRunnable implements Runnable{
    final BootReceiver receiver;
    BootRunnable(BootReceiver r){
    	this.receiver=r;
    }
    @Override
	public void run() {
		if (BootReceiver.isBootEnabled(receiver.context)) {
			Intent i = new Intent(BootReceiver.bootAction);
			i.setClass(receiver.context, MainService.class);
			receiver.context.startService(i);
		}
	}
}
