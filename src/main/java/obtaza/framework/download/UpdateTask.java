package obtaza.framework.download;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.ResultCallback;
import obtaza.lib.ApnHelper;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;
import obtaza.main.logic.MainService;

public class UpdateTask extends AsyncTask<Object, Object, Object> {
	Context context;

	ResultCallback<Void> callback;

	int mode;
	
	/**
	 * Splits on the two characters "/n", not on a newline: "a/nb" shows as the lines "a" and "b".
	 * A null updateInfo throws.
	 */
	public static void showUpdateDialog(Context context, boolean force, String downURL,
			String updateInfo) {
		StringBuffer content = new StringBuffer();
		LogUtils.logDebug("UpdateCallBack", "downURL=" + downURL);
		String splits[] = updateInfo.split("/n");
		if (splits != null && splits.length > 0) {
			for (String elementString : splits) {
				content.append(elementString);
				content.append('\n');
			}
		}
		LogUtils.logDebug("UpdateCallBack", "updateInfo=" + content.toString());

		// The dialog uses BaseService as its context, so the service must be running. In forced
		// mode the only other choice exits the app.
		if (force) {// 强制升级，一定升级最新版本
			AlertDialog updateDialog = new AlertDialog.Builder(BaseService
					.getInstance()).setTitle(R.string.version_update).setMessage(
					content).setNegativeButton(R.string.exit,
					new StopServiceListener()).setPositiveButton(
					R.string.update_atonce,
					new UpdateClickListener(context, downURL))
					.create();
			
			
			// The window type must be set before show.
			updateDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			updateDialog.show();
		} else {// 非强制升级
			AlertDialog updateDialog = new AlertDialog.Builder(BaseService
					.getInstance()).setTitle(R.string.version_update).setMessage(
					content).setNegativeButton(R.string.update_later,
					null).setPositiveButton(R.string.update_atonce,
					new ApkInstallListener(context, downURL))
					.create();

			updateDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			updateDialog.show();
		}
	}
	
	@SuppressWarnings("deprecation")
	private void showUpdateNotification(boolean force, String downURL,
			String updateInfo) {
		// The ongoing flag keeps the notification from being swiped away. Its id is the title
		// resource, so a newer one replaces the old.
		Notification notification = new Notification(R.drawable.alert_update,
				context.getText(R.string.notify_master_update_title), System
						.currentTimeMillis());
		Intent intent = new Intent(context, MainService.class);
		intent.setAction("master_notify_update");
		intent.putExtra("downurl", downURL);
		intent.putExtra("des", updateInfo);
		intent.putExtra("force", force);
		// With flags 0, an existing matching PendingIntent is reused and keeps its old extras,
		// because extras are not part of the match.
		PendingIntent pintent = PendingIntent.getService(context, 0, intent, 0);

		notification.setLatestEventInfo(context, context
				.getText(R.string.notify_master_update_title), context
				.getText(R.string.notify_master_update_info), pintent);
		notification.defaults = Notification.DEFAULT_VIBRATE;
		notification.flags = Notification.FLAG_ONGOING_EVENT
				| Notification.FLAG_HIGH_PRIORITY;
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(R.string.notify_master_update_title, notification);
	}

	/**
	 * Runs on the background thread. Returns null when the stream is missing, when available
	 * reports 0, or when the body is not JSON.
	 */
	protected JSONObject fetchUpdateInfo(String... params) {
		JSONObject jsonobj = null;
		if (mode == 1) {
			BaseService.showDefaultProgress();
		}
		try {
			String url = params[0];
			InputStream in = ApnHelper.openNetStream(url);
			LogUtils.logDebug("UpdateCallBack", "访问地址：" + url);
			if (in != null) {
				if (in.available() == 0) {
					LogUtils.logDebug("UpdateCallBack",
							"获取数据长度为0，未有插件更新。");
				} else {
					byte[] bs = ApnHelper.readAll(in);
					// Decodes with the platform default charset.
					String msg = new String(bs);
					jsonobj = new JSONObject(msg);
					LogUtils.logDebug("UpdateCallBack",
							"plug len=" + jsonobj.toString());
				}

			} else {
				LogUtils.logDebug("UpdateCallBack", "未获取到数据。");
			}
		} catch (Exception ex) {
			LogUtils.logDebug("UpdateCallBack",
					"异常或没有更新。。" + ex.toString());
			ex.printStackTrace();
		}
		return jsonobj;
	}

	/**
	 * Expects the keys IsUpdate, Url, Description and Version. A parse failure leaves showUpdate
	 * false, so it counts as no update and the callback still runs. A null object only shows a
	 * toast and never calls the callback.
	 */
	protected void handleUpdateInfo(JSONObject jsonObject) {
		if (jsonObject == null) {
			if (BaseService.getInstance() != null) {
				Toast.makeText(context, R.string.net_failed, Toast.LENGTH_SHORT)
						.show();
			}
			return;
		}
		boolean showUpdate = false;
		boolean force = false;
		String updateURL = null;
		String updateInfo = null;
		try {
			force = jsonObject.getBoolean("IsUpdate");
			updateURL = jsonObject.getString("Url");
			updateInfo = jsonObject.getString("Description");
			int exVersion = jsonObject.getInt("Version");
			int softVersion = SystemUtils.getVersionCode(context);
			// An update is offered only when the remote Version exceeds the installed code, e.g.
			// 12 over 11. Equal versions mean no update.
			showUpdate = exVersion > softVersion;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// With the service running a dialog is shown; otherwise a notification is posted.
		if (BaseService.getInstance() != null) {
			if (showUpdate) {
				if (force) {
					LogUtils.logDebug("UpdateCallBack","forceUpdate");
				} else {
					LogUtils.logDebug("UpdateCallBack","hasUpdate");
				}
				if (mode == 1) {
					BaseService.dismissProgress();
				}
				UpdateTask
						.showUpdateDialog(context, force, updateURL, updateInfo);
			} else {
				LogUtils.logDebug("UpdateCallBack",
						"no update, udpate plug");
				if (callback != null) {
					callback.onResult(null);
				}
				if (mode == 1) {
					// In mode 1 the "latest version" message stays for 1500 ms.
					BaseService.showProgressAndDismiss(context
							.getString(R.string.is_lastest_version), 1500);
				}
			}
		} else {
			if (showUpdate) {
				showUpdateNotification(force, updateURL, updateInfo);
			} else if (callback != null) {
				// 回调出结果
				callback.onResult(null);
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The caller must pass a String[] with the update URL first, or this cast fails.
		return fetchUpdateInfo((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleUpdateInfo((JSONObject) result);
	}
}
