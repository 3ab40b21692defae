/*
 * Coordinates update checks through static state shared with UpdateCheckTask: the URL, Context,
 * installed version code, whether to show results, and the one running task. checkIfDue runs a
 * check at most once per 12 hours when auto update is on, checkNow runs one on demand, and both go
 * through startCheck, which creates a task only when none is running. The state value picks the
 * checking UI: 1 a translucent overlay bar, 2 a progress dialog or a network prompt.
 */
package org.pridavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import org.pridavio.util.SystemUtils;

class UpdateManager {

	/**
	 * 0 before any check, 1 for scheduled checks, 2 for on-demand ones; the show and hide methods
	 * branch on it, so it has to stay the same while a task runs.
	 */
	private static int state = 0;
	
	static String updateUrl;
	static boolean showResult;
	static Context context;
	private static ProgressDialog progressDialog;
	private static TextView checkingView;
	static int currentVersionCode;
	static UpdateCheckTask  updateTask;
	
	protected static void checkIfDue(Context context, String uri, UpdateCallback listener) {
		SharedPreferences sp = context.getSharedPreferences("sblibconfig", Context.MODE_PRIVATE);
		// Auto update counts as on when the key was never set.
		boolean isAutoUpdate = sp.getBoolean("autoupdate", true);
		if (isAutoUpdate) {
			long updateTime = sp.getLong("update", 0);
			long time = System.currentTimeMillis() - updateTime;
			// 12 hours is 43,200,000 ms; a missing timestamp reads as 0, so the first call
			// qualifies when no task is running.
			if (time >= 1000 * 60 * 60 * 12 && updateTask == null) {
				state = 1;
				showResult = false;
				startCheck(context, uri, listener);
				SharedPreferences.Editor editor = sp.edit();
				// The timestamp is written when the check starts, not when it succeeds, so a
				// failed check still waits 12 hours.
				editor.putLong("update", System.currentTimeMillis());
				editor.commit();
			}	
		}	
	}
	
	protected static boolean isAutoUpdate(Context context, boolean defValue) {
		SharedPreferences sp = context.getSharedPreferences("sblibconfig", Context.MODE_PRIVATE);
		return sp.getBoolean("autoupdate", defValue);
	}
	
	protected static void checkNow(Context context, String uri, boolean showResult, UpdateCallback listener) {
		// State changes only when idle, so a running task still hides the same UI it showed.
		if (updateTask == null) {
			state = 2;
		}
		// Set even while a task is running, which changes how that task reports its result.
		UpdateManager.showResult = showResult;
		startCheck(context, uri, listener);
	}
	
	protected static void setAutoUpdate(Context context, boolean autoupdate) {
		SharedPreferences sp = context.getSharedPreferences("sblibconfig", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("autoupdate", autoupdate);
		editor.commit();
	}
	
	private static void startCheck(Context context, String uri, UpdateCallback listener) {
		updateUrl = uri;
		UpdateManager.context = context;
		currentVersionCode = SystemUtils.getVersionCode(context);
		// A call during a running check still updates URL, Context and version code but starts no
		// second task, and the running task keeps its first listener.
		if (updateTask == null) {
			updateTask = new UpdateCheckTask(listener);
			updateTask.execute();
			
		}
		
	}
	
	final static void showCheckingUi() {
		if (state == 1) {
			checkingView = new TextView(context);
			checkingView.setText("更新检测...");
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			checkingView.setLayoutParams(lp);
			// Alpha 127 of 255 makes the bar about half transparent.
			checkingView.setBackgroundColor(Color.argb(127, 34, 34, 187));
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			wm.addView(checkingView, SystemUtils.createOverlayParams(wm));
		}
		else if (state == 2) {
			// Offline, no dialog appears: above API 14 a toast asks for a network, otherwise
			// network settings open, and any failure there is ignored.
			if (SystemUtils.isNetworkAvailable(context)) {
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(context);	
					progressDialog.setCancelable(true);
					progressDialog.setTitle("更新检测");
					progressDialog.setMessage("请稍候，马上就好！");
					progressDialog.setIndeterminate(true);
					progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				}
				progressDialog.show();
			}
			else {
				try {
					if (SystemUtils.sdkVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						Toast.makeText(context, "请开启网络！", Toast.LENGTH_SHORT).show();
					}
					else {
						context.startActivity(SystemUtils.createNetworkSettingsIntent());
					}
				} catch (Exception e) {

				}
			}
		}
	}
	

	
	final static void hideCheckingUi() {
		// Removes the overlay that showCheckingUi added under the same state.
		if (state == 1) {
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			wm.removeView(checkingView);
		}
		else if (state == 2) {
			if (progressDialog != null)
			progressDialog.dismiss();
		}
	}

}
