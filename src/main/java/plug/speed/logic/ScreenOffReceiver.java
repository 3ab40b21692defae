/*
 * Ends speed mode on every broadcast it receives; TimeMachineService registers it only for
 * screen-off, so turning the screen off restores speed and stops the service.
 */
package plug.speed.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenOffReceiver extends BroadcastReceiver {
    final TimeMachineService service;

    public ScreenOffReceiver(TimeMachineService timeMachineService) {
        super();
        service = timeMachineService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.exitSpeedMode();
    }
}
