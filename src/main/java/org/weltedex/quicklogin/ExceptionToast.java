package org.weltedex.quicklogin;

import android.widget.Toast;

class ExceptionToast implements Runnable {

	@Override
	public void run() {
		Toast.makeText(CommonUtils.appContext, MessageIds.error_exception,
				Toast.LENGTH_SHORT).show();
	}
}
