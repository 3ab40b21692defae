package plug.speed.logic;

import android.content.Intent;
import android.view.View;

import plug.speed.activity.PlugTomeActivity;

/**
 * The speed value opens the fine seek bar of the time machine.
 */
class SpeedTextClickListener implements View.OnClickListener {
    final TCService service;

    SpeedTextClickListener(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onClick(View v) {
        service.startActivity(new Intent(service, PlugTomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
