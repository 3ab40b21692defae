package plug.speed.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.weltedex.resid.LayoutIds;
import org.weltedex.resid.ViewIds;

import speed.root.util.RootUtil;

/**
 * Seek-bar window of the time machine. It runs the root speed helper and sends it the chosen speed
 * (0..79, 20 is normal) over reader/writer once the helper has answered that root was granted.
 */
public class MainService extends Service {
    static BufferedReader reader;
    static OutputStream writer;

    View overlayView;
    Handler handler;
    boolean ready;
    int currentSpeed = 20;
    private Process helper;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(new MessageResultHandler(this));
        try {
            helper = RootUtil.startHelper();
            reader = new BufferedReader(new InputStreamReader(helper.getInputStream()));
            writer = helper.getOutputStream();
        } catch (IOException e) {
            handler.sendEmptyMessage(2);
            return;
        }
        new Thread(new RootCheckRunnable(this)).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (overlayView != null) {
            overlayView.setVisibility(View.VISIBLE);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (overlayView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlayView);
        }
        if (helper != null) {
            helper.destroy();
        }
        super.onDestroy();
    }

    void showOverlay() {
        overlayView = LayoutInflater.from(this).inflate(LayoutIds.pql_seekbar, null);
        TextView label = overlayView.findViewById(ViewIds.pql_current_speed);
        SeekBar seek = overlayView.findViewById(ViewIds.pql_seek);
        label.setText(formatSpeed(seek.getProgress()));
        seek.setOnSeekBarChangeListener(new SpeedSeekBarListener(this, label));
        overlayView.findViewById(ViewIds.pql_back).setOnClickListener(new CloseClickListener(this));
        overlayView.findViewById(ViewIds.pql_stop).setOnClickListener(new ResetProgressClickListener(this, seek));
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(overlayView,
                FloatingView.overlayParams(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** One command line to the helper; the helper's "p <pid>" line before it has no line end. */
    void sendCommand(String cmd, int value) {
        if (!ready) {
            return;
        }
        try {
            writer.write(("\n" + cmd + " " + value + "\n").getBytes());
            writer.flush();
        } catch (IOException e) {
            handler.sendEmptyMessage(2);
        }
    }

    static String formatSpeed(int speed) {
        return TimeMachineService.formatSpeed(speed);
    }
}
