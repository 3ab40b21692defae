/*
 * Background service that stores itself in a static instance when created. On each start command
 * it dismisses any existing MainDialog and shows a new one. Static helpers post toast text to its
 * handler, where ServiceMessageCallback displays it, and build WindowManager parameters for the
 * dialog's content. Other classes reach it through getInstance, so they depend on the service
 * having been created.
 */
package org.weltedex.quicklogin;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class MainService extends Service {
	static MainService instance;
	private Handler handler = new Handler(new ServiceMessageCallback(this));
	private MainDialog dialog;

	public MainService() {
	}

	public static WindowManager.LayoutParams createLayoutParams(Context ctx) {
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// The base parameters fill the parent, centred and translucent, as a system alert;
		// createMainViewParams narrows the size.
		params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		params.format = PixelFormat.TRANSLUCENT;
		params.gravity = Gravity.CENTER;
		Resources res = ctx.getResources();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		params.x = 0;
		params.y = 0;
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		return params;
	}

	public static MainService getInstance() {
		return instance;
	}

	/**
	 * The message's what field carries the duration and obj carries the string. Both static
	 * senders need instance to be set, or they throw a NullPointerException.
	 */
	public static final void sendStringResMessage(final int res, int duration) {
		instance.handler.sendMessage(instance.handler.obtainMessage(duration,
				instance.getString(res)));
	}

	public static final void sendMessage(String msg, int duration) {
		instance.handler
				.sendMessage(instance.handler.obtainMessage(duration, msg));
	}

	final WindowManager.LayoutParams createMainViewParams(Context ctx) {
		WindowManager.LayoutParams params = createLayoutParams(ctx);
		Resources res = ctx.getResources();
		params.width = res.getDimensionPixelSize(DimenIds.main_view_width);
		params.height = res.getDimensionPixelSize(DimenIds.main_view_height);
		return params;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d("quickLogin", "onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		Log.d("quickLogin", "onCreate");
		super.onCreate();
		instance = this;
	}

	@Override
	public void onDestroy() {
		Log.d("quickLogin", "onDestroy");
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new MainDialog(this, this);
		dialog.show();

		// Returns the base class's restart mode.
		return super.onStartCommand(intent, flags, startId);
	}

}
