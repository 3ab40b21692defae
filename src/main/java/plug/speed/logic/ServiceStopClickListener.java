package plug.speed.logic;

import android.view.View;

/**
 * Click handler that delegates to TCService.decreaseLevel on each click.
 */
class ServiceStopClickListener implements View.OnClickListener {
    final TCService service;

    ServiceStopClickListener(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onClick(View v) {
        service.decreaseLevel();
    }
}
