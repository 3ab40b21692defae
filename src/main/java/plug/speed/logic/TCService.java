package plug.speed.logic;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.weltedex.resid.LayoutIds;
import org.weltedex.resid.ViewIds;

import obtaza.task.AsyncRunner;

/**
 * Floating speed window over the app in front (the time-machine item of the master panel starts
 * it). Each level is sent to TimeMachineService, which applies it to that app through root.
 */
public class TCService extends Service {
    /** Speed steps shown in the window: slower below slot 9, faster above; slot 9 is normal. */
    static int[] speedLevels = { -9, -8, -7, -6, -5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    static final int NORMAL_LEVEL = 9;

    FloatingView overlay;
    TextView appName;
    TextView speedText;
    String targetName;
    int level = NORMAL_LEVEL;
    private String targetPackage;
    private TcScreenReceiver screenReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findTarget();
        View root = LayoutInflater.from(this).inflate(LayoutIds.tc_main_ui, null);
        appName = root.findViewById(ViewIds.tc_show_app);
        speedText = root.findViewById(ViewIds.tc_show_speed);
        root.findViewById(ViewIds.tc_btn_minisize).setOnClickListener(new FloatingHideClickListener(this));
        root.findViewById(ViewIds.tc_btn_increase).setOnClickListener(new IncreaseLevelClickListener(this));
        root.findViewById(ViewIds.tc_btn_reduce).setOnClickListener(new DecreaseLevelClickListener(this));
        root.findViewById(ViewIds.tc_btn_stop).setOnClickListener(new ResetLevelClickListener(this));
        speedText.setOnClickListener(new SpeedTextClickListener(this));
        overlay = new FloatingView(this, FloatingView.overlayParams(Gravity.TOP | Gravity.RIGHT), root);
        screenReceiver = new TcScreenReceiver(this);
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    /** The app in front (the panel floats over it) is the one whose speed is changed. */
    private void findTarget() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return;
        }
        targetPackage = tasks.get(0).topActivity.getPackageName();
        PackageManager pm = getPackageManager();
        try {
            targetName = pm.getApplicationLabel(pm.getApplicationInfo(targetPackage, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            targetName = targetPackage;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        overlay.show();
        AsyncRunner.runAsync(new NullStringSupplier(this), new SpeedTextCallback(this, level));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        overlay.hide();
        super.onDestroy();
    }

    void increaseLevel() {
        if (level < speedLevels.length - 1) {
            level++;
        }
        applyLevel();
    }

    void decreaseLevel() {
        if (level > 0) {
            level--;
        }
        applyLevel();
    }

    void resetLevel() {
        level = NORMAL_LEVEL;
        applyLevel();
    }

    /** Slower steps move the 0..79 speed of TimeMachineService by 1, faster ones by 4; 20 is normal. */
    static int toSpeed(int step) {
        return 20 + step * (step < 0 ? 1 : 4);
    }

    private void applyLevel() {
        startService(new Intent(this, TimeMachineService.class).setAction("setting")
                .putExtra("speed", toSpeed(speedLevels[level])).putExtra("pck", targetPackage));
        AsyncRunner.runAsync(new NullStringSupplier(this), new SpeedTextCallback(this, level));
    }
}
