package plug.speed.logic;

import android.view.View;

/**
 * Click handler that delegates to TCService.resetLevel on each click.
 */
class ServiceStartClickListener implements View.OnClickListener {
    final TCService service;

    ServiceStartClickListener(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onClick(View v) {
        service.resetLevel();
    }
}
