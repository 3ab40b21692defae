/*
 * Keeps MainService.currentSpeed and the label in step with the seek bar, and sends the "c"
 * command with the current value. A user drag sends only once, when tracking stops. Programmatic
 * changes such as setProgress send at once, because no stop-tracking event follows them.
 */
package plug.speed.logic;

import android.widget.SeekBar;
import android.widget.TextView;

class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MainService service;

    private final TextView label;

    SpeedSeekBarListener(MainService mainService, TextView textView) {
        service = mainService;
        label = textView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onProgressChanged(SeekBar bar, int level, boolean fromUser) {
        service.currentSpeed = level;
        label.setText(MainService.formatSpeed(level));
        if (!fromUser) {
            service.sendCommand("c", service.currentSpeed);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        service.sendCommand("c", service.currentSpeed);
    }
}
