/*
 * Handles MainService's handler messages by logging the string in obj and showing it as a
 * FloatToast, with what used as the duration.
 */
package org.weltedex.quicklogin;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ServiceMessageCallback implements Handler.Callback {
	final MainService service;

	ServiceMessageCallback(MainService service) {
		this.service = service;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Log.d("account", "" + (String) msg.obj);
		FloatToast.makeText(MainService.instance, (String) msg.obj, msg.what).display();
		return true;
	}

}
