/*
 * Title-bar back-button handler that forwards each click to the host activity's onBackPressed.
 */
package obtaza.main.plugs.datamanage;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ScanFragment fragment;

    BackClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getHostActivity().onBackPressed();
    }
}
