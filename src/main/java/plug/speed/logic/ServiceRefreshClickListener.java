package plug.speed.logic;

import android.view.View;

/**
 * Click handler that delegates to TCService.increaseLevel on each click.
 */
class ServiceRefreshClickListener implements View.OnClickListener {
    final TCService service;

    ServiceRefreshClickListener(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onClick(View v) {
        service.increaseLevel();
    }
}
