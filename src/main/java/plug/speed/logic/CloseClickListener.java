/*
 * Click handler that hides the MainService overlay by making its view GONE rather than removing
 * it.
 */
package plug.speed.logic;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MainService service;

    CloseClickListener(MainService mainService) {
        service = mainService;
    }

    @Override
    public void onClick(View v) {
        service.overlayView.setVisibility(View.GONE);
    }
}
