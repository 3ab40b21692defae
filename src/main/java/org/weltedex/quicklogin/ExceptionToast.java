/*
 * Shows a short generic error toast in the Context last stored in CommonUtils.appContext.
 */
package org.weltedex.quicklogin;

import android.widget.Toast;

class ExceptionToast implements Runnable {

	@Override
	public void run() {
		Toast.makeText(CommonUtils.appContext, StringIds.error_exception,
				Toast.LENGTH_SHORT).show();
	}
}
