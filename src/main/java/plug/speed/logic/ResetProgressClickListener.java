/*
 * Click handler that puts the given SeekBar back to progress 20, the value TimeMachineService
 * treats as normal speed; the MainService reference goes unused here.
 */
package plug.speed.logic;

import android.view.View;
import android.widget.SeekBar;

class ResetProgressClickListener implements View.OnClickListener {
    final MainService service;

    private final SeekBar seekBar;

    ResetProgressClickListener(MainService mainService, SeekBar bar) {
        service = mainService;
        seekBar = bar;
    }

    @Override
    public void onClick(View v) {
        seekBar.setProgress(20);
    }
}
