/*
 * Shows the security error toast with SystemUtils.appContext; posted when starting another app
 * throws SecurityException.
 */
package obtaza.lib;

import android.widget.Toast;

import org.weltedex.master.R;

/**当安全异常时调用*/
class SecurityErrorToast implements Runnable {
	@Override
	public void run() {
		Toast.makeText(SystemUtils.appContext, R.string.error_security_exception, Toast.LENGTH_SHORT)
				.show();

	}

}
