package obtaza.framework.page;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

/**
 * Runs queued tasks on its own thread and shows progress dialogs and toasts through one static
 * handler. State is static, so callers reach it without binding, and onBind returns null.
 */
public abstract class BaseService extends Service implements Runnable {
	/**
	 * This Service instance.
	 */
	static BaseService instance;
	/**
	 * Window Manager.
	 */
	private static WindowManager windowManager;

	/**
	 * Activity Manager.
	 */
	private static ActivityManager activityManager;

	/**
	 * Progress dialog.
	 */
	static ProgressDialog progressDialog;

	/**
	 * Display orientation (Configuration.ORIENTATION_PORTRAIT,
	 * Configuration.ORIENTATION_LANDSCAPE).
	 */
	private static int orientation;
	/**
	 * Queued tasks, shared by the UI thread and the worker thread.
	 */
	private static List<Task> taskQueue = Collections.synchronizedList(new ArrayList<Task>(100));

	private static List<Activity> activities = new ArrayList<Activity>(20);
	static List<MessageListener> uiListeners = new ArrayList<MessageListener>(20);
	/**
	 * Boolean value to indicate if this service is still alive.
	 */
	private static boolean running = false;
	/**
	 * Read by the callback when it handles message 2. A second showProgressAndDismiss before the
	 * first is handled replaces the delay for both.
	 */
	static int delayMillis = 0;

	/**
	 * A Handler built without a Looper uses the looper of the thread that first loads this class.
	 * Codes: 1 show, 2 show then dismiss, 3 dismiss, 4 toast, anything else goes to uiListeners.
	 */
	static Handler handler = new Handler(new ServiceMessageCallback());
	public static BaseService getInstance() {
		return instance;
	}

	public static void dismissProgressDelayed(int delay) {
		handler.sendEmptyMessageDelayed(3, delay);
	}

	public static void sendMessageDelayed(int what, int delay) {
		handler.sendEmptyMessageDelayed(what, delay);
	}

	public static void showProgress(String text) {
		handler.sendMessage(handler.obtainMessage(1,
				text));
	}

	public static void showProgressAndDismiss(String text, int delay) {
		delayMillis = delay;
		handler.sendMessage(handler.obtainMessage(
				2, text));
	}

	/**
	 * Duplicates are ignored and return false.
	 */
	public static final boolean registerActivity(Activity t) {
		LogUtils.logDebug("sbmService", "register start len = "
				+ taskQueue.size() + ",add new activity="
				+ t.getLocalClassName());
		if (!activities.contains(t)) {
			return activities.add(t);
		}
		return false;
	}

	public static final boolean unregisterActivity(Activity t) {
		return activities.remove(t);
	}

	public static final boolean registerUIRefreshListener(MessageListener t) {
		LogUtils.logDebug("sbmService", " registerUIRefreshListener start len = "
				+ uiListeners.size());
		if (!uiListeners.contains(t)) {
			return uiListeners.add(t);
		}
		return false;
	}

	public static final boolean registerTask(Task t) {
		LogUtils.logDebug("sbmService", "register start len = " + taskQueue.size()
				+ ",add new taskid=" + t.getId());
		if (!taskQueue.contains(t)) {
			return taskQueue.add(t);
		}
		return false;
	}

	public static WindowManager getWindowManager() {
		return windowManager;
	}

	/**
	 * Needs instance, so it works only after onCreate has run.
	 */
	public static void showToast(int resid) {
		handler.sendMessage(handler.obtainMessage(4,
				instance.getString(resid)));
	}

	public static final boolean unregisterUIRefreshListener(MessageListener t) {
		LogUtils.logDebug("sbmService", " unregisterUIRefreshListener start len = "
				+ uiListeners.size());
		return uiListeners.remove(t);
	}

	public static final Handler getHandler() {
		return handler;
	}

	/**
	 * Removes by queue position, not by task id, and throws if the index is out of range.
	 */
	public static final Task unregisterTask(int i) {
		Task t = taskQueue.remove(i);
		LogUtils.logDebug("sbmService", "unregister end len = " + taskQueue.size()
				+ ",remove taskid=" + t.getId());
		return t;
	}

	public static void showDefaultProgress() {
		handler.sendEmptyMessage(1);
	}

	public static void sendMessage(int msgid) {
		handler.sendEmptyMessage(msgid);
	}

	public static void dismissProgress() {
		handler.sendEmptyMessage(3);
	}

	/**
	 * Clearing running ends the worker loop. Queued tasks get cancel, activities are finished and
	 * listeners dropped, and only then is the process killed.
	 */
	public static void exitApp() {
		running = false;
		BaseService.instance.stopSelf();

		while (taskQueue.size() > 0) {
			Task t = taskQueue.get(0);
			t.cancel(instance);
			taskQueue.remove(0);
		}

		while (activities.size() > 0) {
			Activity t = activities.get(0);
			t.finish();
			activities.remove(0);
		}

		while (uiListeners.size() > 0) {
			uiListeners.remove(0);
		}

		BaseService.instance = null;
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		orientation = newConfig.orientation;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.logDebug("sbmService", "BaseService onCreate");

		running = true;
		BaseService.instance = this;
		BaseService.windowManager = (WindowManager) this
				.getSystemService(WINDOW_SERVICE);
		BaseService.activityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);

		// Prepare for progress dialog
		progressDialog = new ProgressDialog(BaseService.this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.progress_dialog1));
		// A system alert window lets the dialog show from a Service context, which has no activity
		// window.
		progressDialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		// The worker thread polls taskQueue until running is cleared or another service is created.
		new Thread(this).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends this service's worker loop; a new onCreate starts a fresh worker.
		running = false;
		LogUtils.logDebug("sbmService", "BaseService onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.logDebug("sbmService", "BaseService,onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void run() {
		LogUtils.logDebug("sbmService", "BaseService run,sisRunning=" + running);
		// Polls every 50 ms and runs tasks one at a time in queue order, until running is cleared
		// or a newer service has taken over. A task stays queued until it returns, so registerTask
		// rejects it while it runs.
		while (running && instance == this) {
			while (taskQueue.size() > 0) {
				Task t = taskQueue.get(0);
				// A runner, when set, replaces Task.execute.
				TaskRunner runner = t.getRunner();
				if (runner != null) {
					runner.runTask(t);
				} else {
					t.execute(BaseService.this);
				}
				// Assumes the head is still the task just run.
				unregisterTask(0);
			}

			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
