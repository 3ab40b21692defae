/*
 * Shows a short security-error toast in the Context last stored in CommonUtils.appContext.
 */
package org.weltedex.quicklogin;

import android.widget.Toast;

class SecurityErrorToast implements Runnable {

	@Override
	public void run() {
		Toast.makeText(CommonUtils.appContext,
				StringIds.error_security_exception, Toast.LENGTH_SHORT).show();
	}
}
