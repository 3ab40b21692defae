/*
 * Handles the codes RootCheckRunnable posts to MainService.handler: 1 after a successful root
 * check and 2 after a failed one. Returning true for every code, unknown ones included, keeps the
 * Handler's own handleMessage from running.
 */
package plug.speed.logic;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.weltedex.resid.StringIds;

/**
 * Message 1 shows the overlay; 2 shows a toast and schedules 3 after 1.5 s; 3 stops the service.
 */
class MessageResultHandler implements Handler.Callback {
    final MainService service;

    MessageResultHandler(MainService mainService) {
        service = mainService;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            service.showOverlay();
            break;
        case 2:
            Toast.makeText(service, StringIds.load_failed, Toast.LENGTH_SHORT).show();
            // The delay lets the failure toast be seen before the service stops itself.
            service.handler.sendEmptyMessageDelayed(3, 1500);
            break;
        case 3:
            service.stopSelf();
            break;
        default:
            break;
        }
        return true;
    }
}
