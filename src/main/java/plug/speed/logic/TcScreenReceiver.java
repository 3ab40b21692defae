/*
 * Receiver that calls TCService.resetLevel for every broadcast delivered to it, whatever its
 * action.
 */
package plug.speed.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TcScreenReceiver extends BroadcastReceiver {
    final TCService service;

    public TcScreenReceiver(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.resetLevel();
    }
}
