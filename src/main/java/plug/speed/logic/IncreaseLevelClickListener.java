/*
 * Click handler that forwards each tap to TCService.increaseLevel, using the service reference
 * given at construction.
 */
package plug.speed.logic;

import android.view.View;

class IncreaseLevelClickListener implements View.OnClickListener {
    final TCService service;

    IncreaseLevelClickListener(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onClick(View v) {
        service.increaseLevel();
    }
}
