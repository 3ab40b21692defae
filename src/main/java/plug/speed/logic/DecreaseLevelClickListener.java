/*
 * Click handler that forwards each tap to TCService.decreaseLevel, using the service reference
 * given at construction.
 */
package plug.speed.logic;

import android.view.View;

class DecreaseLevelClickListener implements View.OnClickListener {
    final TCService service;

    DecreaseLevelClickListener(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onClick(View v) {
        service.decreaseLevel();
    }
}
