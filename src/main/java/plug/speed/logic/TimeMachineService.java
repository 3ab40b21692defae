/*
 * Applies a speed multiplier to another app's process through RootUtil and undoes it when speed
 * mode ends. A "setting" command records the speed and optional package and applies them. A "stop"
 * command, a screen-off broadcast, or ForegroundAppWatcher seeing the target leave the foreground
 * all call exitSpeedMode, which resets the multiplier, stores neutral preferences and stops the
 * service. Speeds are seek-bar positions: each step of 10 selects a speedTable slot, and 20 is
 * normal. Each start command launches a watcher thread that runs while running is true.
 */
package plug.speed.logic;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import plug.speed.activity.PlugTomeActivity;
import obtaza.log.Logger;
import speed.root.util.RootUtil;

/**
 * Service that applies a root-driven speed multiplier to the target app (the "pck" extra, else the
 * app under this one in the task list),
 * and ends speed mode on screen-off or app switch.
 */
public class TimeMachineService extends Service {
    /**
     * Set by a "setting" command and cleared by onDestroy or by the watcher, which ends every
     * watcher loop.
     */
    boolean running;
    /**
     * Last speed from a "setting" command; when it is 20, setGameSpeed sends stop whatever command
     * it is given.
     */
    private int targetSpeed;
    /**
     * The "pck" extra; when null, findTargetPid falls back to the task under the top one and the
     * watcher skips its check.
     */
    String targetPackage;
    String targetName;
    /**
     * Display factors for speeds 0, 10, ... 70; valid speeds are 0 to 79, since speed / 10 indexes
     * these eight slots.
     */
    private static final int[]  speedTable = {
            -100, -2, 0, 1, 3, 5, 10, 100};
    private PackageInfo targetPackageInfo;
    private ScreenOffReceiver screenReceiver;
    private IntentFilter screenFilter;
    ActivityManager activityManager;
    /**
     * Both managers are looked up in onCreate and read by ForegroundAppWatcher.
     */
    KeyguardManager keyguardManager;
    private boolean stopped = false;
    /**
     * Static so isSpeedApplied can report it without an instance; true while the last multiplier
     * sent was not 1000.
     */
    private static boolean speedApplied = false;
    public static boolean speedEnabled;
    public static long startTime;

    /**
     * Maps a speed to the RootUtil multiplier, where 1000 is normal. Above 20 the displayed factor
     * f gives (f+1)*1000, so speed 30 shows "1" and yields 2000. Below 20 it gives |1000/(f-1)|
     * truncated, so speed 10 shows "-2" and yields 333, and speed 0 shows "-100" and yields 9.
     */
    private static final int speedToMultiplier(int speed) {
        String curr = formatSpeed(speed);
        Logger.log("curr" + curr);
        Double doubleSpeed = Double.parseDouble(curr);
        if (speed != 20) {
            if (speed > 20){
                return (int)((doubleSpeed + 1)*1000);
            }else{
                return Math.abs((int)(1000/(doubleSpeed - 1)));
            }
        }

        return 1000;
    }

    /**
     * Sends a multiplier for the pid from findTargetPid to RootUtil: "set" uses speedToMultiplier
     * and any other command uses 1000. Returns RootUtil's result, or false if anything throws.
     * speedApplied follows the multiplier sent, whatever RootUtil returns.
     */
    private boolean setGameSpeed(String command, int speed) {
        try {
            // Normal speed turns even a "set" into a reset to 1000.
            if (targetSpeed == 20) {
                command = "stop";
            }

            int mul;
            if (command.equals("set")) {
                mul = speedToMultiplier(speed);
            } else {
                mul = 1000;
            }

            int pid = findTargetPid();
            Log.d("xltest", "top pid=" + pid
                    + ",mTargetName=" + targetName+",mul="+mul);

            boolean result = RootUtil.setProcessSpeed(mul, pid);
            speedApplied = (mul != 1000);
            return result;
        } catch (Exception e) {
            Log.d("TimeMachineService" , "setGameSpeed:"+e.toString());
            e.printStackTrace();
        }
        return false;
    }

    // Each step of 10 is one table slot; the last digit interpolates towards the next slot.
    static final String formatSpeed(int speed) {
        int low = (speed / 10);
        // val is in tenths: speed 25 gives 0*10 + (1-0)*5 = 5, printed as "0.5".
        int val = speedTable[low] * 10;

        // The last slot has no neighbour, so speeds 70 to 79 all give "100".
        if (low < speedTable.length - 1) {
            val += (speedTable[low + 1] - speedTable[low]) * (speed % 10);
        }

        StringBuffer text = new StringBuffer();
        // The sign is written separately so the tenths split below works on a positive value, e.g.
        // -15 becomes "-1.5".
        if (val < 0) {
            text.append("-");
            val = Math.abs(val);
        }

        text.append(val / 10);

        if (val % 10 > 0) {
            text.append(".").append(val % 10);
        }

        return text.toString();
    }

    public static boolean isSpeedApplied() {
        return speedApplied;
    }

    /**
     * Scans running processes other than this one for the target package. A process whose name
     * equals the package, or one fixed process name, ends the scan; otherwise the last process
     * listing the package wins. Also sets targetName and targetPackageInfo, clearing both when no
     * package or pid is found. Returns 0 when nothing matches.
     */
    private int findTargetPid() {
        ActivityManager am =
                (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The package given with "setting" comes first. Otherwise index 1 is the task under the
        // top one, so this app's own task is passed over.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(2);
        String topPackage = null;
        int pid = 0;

        if (targetPackage != null) {
            topPackage = targetPackage;
        } else if (tasks.size() > 1) {
            topPackage = tasks.get(1).topActivity.getPackageName();
        }

        List<ActivityManager.RunningAppProcessInfo> appProcessList =
                am.getRunningAppProcesses();

        // With a null list, pid stays 0 and the target fields are cleared below.
        if (appProcessList != null) {
            boolean isTopProcess = false;
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessList) {
                if (appProcessInfo.pid != android.os.Process.myPid()) {
                    if(appProcessInfo.pkgList.length > 0){
                        for(String packageName : appProcessInfo.pkgList){
                            if(packageName.equals(topPackage)){
                                pid = appProcessInfo.pid;
                                if(packageName.equals(appProcessInfo.processName) || appProcessInfo.processName.equals("com.tencent.mm:tools")){
                                    isTopProcess = true;
                                }
                                break;
                            }
                        }
                    }
                }

                if(isTopProcess){
                    break;
                }
            }
        }

        PackageManager packageManager = getPackageManager();

        if (topPackage != null && pid != 0) {
            try {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(topPackage, 0);
                targetName =
                        (String) packageManager.getApplicationLabel(applicationInfo);
                targetPackageInfo = packageManager.getPackageInfo(topPackage, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            targetName = null;
            targetPackageInfo = null;
        }
        return pid;
    }

    /**
     * Resets speed, stores neutral progress 20 and lastpid 0, then stops.
     */
    public void exitSpeedMode() {
        Log.d("TimeMachineService", "exit ");
        // stopped tells onDestroy that the speed is already reset, so it is not reset again.
        stopped = true;
        speedEnabled = false;
        setGameSpeed("stop", 20);
        setStartTime(TimeMachineService.startTime);
        PlugTomeActivity tome = PlugTomeActivity.getInstance();
        // Uses the live activity's preferences when an instance exists, otherwise opens
        // PlugTomeActivity.PREFS directly.
        SharedPreferences prefs = tome != null ? tome.prefs
                : getSharedPreferences(PlugTomeActivity.PREFS, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("progress", 20);
        edit.putInt("lastpid", 0);
        // commit writes synchronously, so the values are stored before stopSelf runs.
        edit.commit();
        stopSelf();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 启动
    @Override
    public void onCreate() {
        Logger.log("TimeMachineService,oncreate");
        startForeground(1, new Notification());
        screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screenFilter.setPriority(1000);
        screenReceiver = new ScreenOffReceiver(this);
        // The receiver stays registered until onDestroy unregisters it.
        registerReceiver(screenReceiver, screenFilter);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        startTime = System.currentTimeMillis();
        super.onCreate();
    }

    // 关闭服务
    @Override
    public void onDestroy() {
        Logger.log("TimeMachineService,ondestory");
        unregisterReceiver(screenReceiver);
        // Clearing running ends all watcher threads on their next pass.
        running = false;
        // Resets here only when exitSpeedMode has not already done so, for example when the
        // service is stopped by other means.
        if(!stopped){
            setGameSpeed("stop", 20);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("TimeMachineService,onstartcommand");
        if (null != intent && null != intent.getAction()) {
            String command = intent.getAction();
            if (command.equals("setting")) {
                running = true;
                stopped = false;
                speedEnabled = true;
                // A "setting" intent must carry extras; a missing "speed" reads as 0, the slowest
                // speed, and a missing "pck" leaves targetPackage null.
                targetSpeed = intent.getExtras().getInt("speed");
                targetPackage = intent.getExtras().getString("pck");
                setGameSpeed("set", targetSpeed);
            } else if (command.equals("stop")) {
                exitSpeedMode();
            }
        }

        // Every call, including one without an action, starts another watcher; all of them loop on
        // the same running flag.
        new Thread(new ForegroundAppWatcher(this)).start();
        // If the process is killed, the system restarts the service with the last intent, so a
        // "setting" command is applied again.
        return Service.START_REDELIVER_INTENT;
    }

    public void setStartTime(long time) {
    }
}
