/*
 * Shows the generic error toast with the context last stored in SystemUtils.appContext.
 */
package obtaza.lib;

import android.widget.Toast;

import org.weltedex.master.R;

/**异常时的提示任务*/
class ExceptionToast implements Runnable {
	@Override
	public void run() {
		Toast.makeText(SystemUtils.appContext, R.string.error_exception,
				Toast.LENGTH_SHORT).show();
	}
}
