/*
 * Click handler that forwards each tap to TCService.resetLevel, using the service reference given.
 */
package plug.speed.logic;

import android.view.View;

class ResetLevelClickListener implements View.OnClickListener {
    final TCService service;

    ResetLevelClickListener(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onClick(View v) {
        service.resetLevel();
    }
}
