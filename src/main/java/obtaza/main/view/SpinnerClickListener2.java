package obtaza.main.view;

import android.view.View;
import android.widget.Spinner;

/**
 * Passes a click on another view through to the spinner.
 */
class SpinnerClickListener2 implements View.OnClickListener {
    private final Spinner mSpinner;

    final MoreSettingFragment mFragment;

     SpinnerClickListener2(MoreSettingFragment morefragment, Spinner spinner) {
         mFragment = morefragment;
        mSpinner = spinner;
     }

    public void onClick(View view) {
        // Opens the spinner's dropdown as if the spinner itself had been tapped.
        mSpinner.performClick();
    }
}
