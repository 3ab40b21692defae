/*
 * Forwards a click on its host view to the image Spinner, opening its drop-down through
 * performClick; the fragment is only stored.
 */
package obtaza.main.view;

import android.view.View;
import android.widget.Spinner;

class FloatImageSpinnerClickListener implements View.OnClickListener {
    private final Spinner spinner;

    final MoreSettingFragment fragment;

     FloatImageSpinnerClickListener(MoreSettingFragment morefragment, Spinner spinner) {
         fragment = morefragment;
        this.spinner = spinner;
     }

    public void onClick(View view) {
        spinner.performClick();
    }
}
