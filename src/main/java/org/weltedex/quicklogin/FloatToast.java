/*
 * Shows a short text message in a system overlay window and removes it after a set time.
 * makeText() clamps the duration and sets the text on one shared instance. display() then attaches
 * the TextView to the WindowManager and posts a HideTask, which calls back into
 * removeFromWindow(). The TextView, the window parameters and the Handler are created once and
 * reused for every later message.
 */
package org.weltedex.quicklogin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

public class FloatToast {
	/**
	 * One HideTask is created per instance and reused, so display() can cancel an earlier pending
	 * hide by passing this same object to removeCallbacks.
	 */
	private Runnable hideRunnable = new HideTask(this);
	private static FloatToast instance;
	/**
	 * Static, so the duration from the most recent makeText() applies to every later display().
	 */
	private static int displayDuration = 800;// 可设置的显示时间（毫秒）

	private WindowManager.LayoutParams layoutParams;
	private WindowManager windowManager;
	private Handler handler;
	private TextView textView;

	private boolean showing;// 是否正显示
	private final Context appContext;

	private FloatToast(Context context) {
		appContext = context;
		// The no-argument Handler binds to the looper of the calling thread, so the hide runs on
		// the thread that first created the instance.
		handler = new Handler();
	}

	/**
	 * Only the context from the first call is kept; contexts passed in later calls are ignored.
	 */
	public final static FloatToast getInstance(Context context) {
		if (instance == null) {
			instance = new FloatToast(context);
		}
		return instance;
	}

	public static FloatToast makeText(Context context, String text, int time) {
		// An out-of-range time falls back to 800, not to the nearest bound. For example, 300 gives
		// 800, 6000 gives 800, and 3000 stays 3000.
		if (time < 800 || time > 5000) {
			displayDuration = 800;
		} else {
			displayDuration = time;
		}
		instance = getInstance(context);
		instance.setMessage(text);
		return instance;
	}

	private void updateText(CharSequence text) {
		if (textView == null) {
			textView = createTextView(appContext);
		}

		textView.setBackgroundColor(Color.parseColor("#e00099CC"));// 自定义背景
		textView.setText(text);
	}

	private TextView createTextView(Context context) {
		TextView view = new TextView(context);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setMaxLines(2);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Converts 8 dp to pixels with rounding. At density 2.0, 8 * 2 + 0.5 = 16.5, which
		// truncates to 16.
		int padding = (int) (8 * metrics.density + 0.5f);
		view.setPadding(padding, padding, padding, padding);

		int screenWidth = metrics.widthPixels;// 屏幕的宽度
		int maxWidth = (int) (screenWidth * 0.85f);// 0.85f是TextView的最大宽度是屏幕的85%
		view.setMaxWidth(maxWidth);
		return view;
	}

	private void addToWindow() {
		initWindowParams(appContext);
		// WindowManager.addView rejects a view that is already attached, so a toast still on
		// screen is removed before it is added again.
		if (textView.getParent() != null) {
			windowManager.removeView(textView);
		}
		// setMessage() or makeText() must run before this, otherwise textView is null.
		showing = true;
		windowManager.addView(textView, this.layoutParams);
	}

	// 给HideTask调用的
	final void removeFromWindow() {
		if (textView != null) {
			if (textView.getParent() != null) {
				windowManager.removeView(textView);
			}
			showing = false;
		}
	}

	private void initWindowParams(Context context) {
		if (this.windowManager == null) {
			this.windowManager = ((WindowManager) this.appContext.getSystemService("window"));
			this.layoutParams = new WindowManager.LayoutParams();
			this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			// A translucent format, so the alpha byte of the background color takes effect.
			this.layoutParams.format = PixelFormat.TRANSLUCENT;// 透明
			this.layoutParams.windowAnimations = android.R.style.Animation_Toast;// 动画
			this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;// 系统悬浮窗
			this.layoutParams.gravity = Gravity.CENTER;
		}
	}

	public void display() {// 显示后停留 displayDuration 再移除
		// Cancelling the pending hide restarts the timer. With a duration of 800 ms, a second
		// display() at 500 ms removes the view at 1300 ms instead of 800.
		handler.removeCallbacks(hideRunnable);
		addToWindow();
		this.handler.postDelayed(hideRunnable, displayDuration);
	}

	public void setMessage(String message) {
		updateText(message);
	}
}
