/*
 * Click handler that hides the MainService overlay by setting its view GONE, doing the same as the
 * close handler.
 */
package plug.speed.logic;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainService service;

    DismissClickListener(MainService mainService) {
        service = mainService;
    }

    @Override
    public void onClick(View v) {
        service.overlayView.setVisibility(View.GONE);
    }
}
