/*
 * Listener that BaseService holds while the fragment's view exists. For message 105 it redraws the
 * list, sets the found-data status and calls BaseService.dismissProgress. For any other message it
 * returns false, marking the message unhandled.
 */
package obtaza.main.plugs.datamanage;

import android.os.Message;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.MessageListener;

class ScanMessageHandler implements MessageListener {

    final ScanFragment fragment;

    ScanMessageHandler(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 105:
                fragment.refresh();
                fragment.updateStatus(3,0);
                BaseService.dismissProgress();
                break;
            default:
                handled = false;
                break;

        }
        return handled;
    }
}
