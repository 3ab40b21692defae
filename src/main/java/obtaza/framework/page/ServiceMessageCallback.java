package obtaza.framework.page;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.weltedex.master.R;

/**
 * Handles BaseService handler messages on the handler's thread.
 */
class ServiceMessageCallback implements Handler.Callback {
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		case 2:
			String str = (String) msg.obj;
			// Null text falls back to the default progress string.
			if (str == null) {
				BaseService.progressDialog.setMessage(BaseService.instance
						.getString(R.string.progress_dialog1));
			} else {
				BaseService.progressDialog.setMessage(str);
			}
			BaseService.progressDialog.show();

			// show-and-dismiss: schedule the dismiss message
			if (msg.what == 2) {
				BaseService.handler.sendMessageDelayed(BaseService.handler
						.obtainMessage(3),
						BaseService.delayMillis);
			}
			break;
		case 3:
			BaseService.progressDialog.dismiss();
			break;
		case 4:
			String msgtitle = (String) msg.obj;
			Toast.makeText(BaseService.instance, msgtitle, Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			// Unknown codes go to listeners in registration order. The first one to return true
			// stops the rest.
			for (MessageListener l : BaseService.uiListeners) {
				if (l != null) {
					if (l.onMessage(msg)) {
						break;
					}
				}
			}
			break;
		}

		// Always true, so the Handler's own handleMessage never runs.
		return true;
	}
}
