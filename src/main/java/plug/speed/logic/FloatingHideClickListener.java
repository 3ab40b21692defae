/*
 * Click handler that forwards each tap to hide() on the overlay held by TCService.
 */
package plug.speed.logic;

import android.view.View;

class FloatingHideClickListener implements View.OnClickListener {
    final TCService service;

    FloatingHideClickListener(TCService tcService) {
        service = tcService;
    }

    @Override
    public void onClick(View v) {
        service.overlay.hide();
    }
}
