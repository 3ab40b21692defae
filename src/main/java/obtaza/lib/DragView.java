package obtaza.lib;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Floating window that is added on construction and follows touch drags. It feeds touches to an
 * optional GestureDetector and reports the position when the drag is released.
 */
public class DragView implements View.OnTouchListener {
	private float downY;
	private float downX;
	protected WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private View view;
	private GestureDetector gestureDetector;
	private int deltaX;
	private int deltaY;
	private Context context;
	PositionListener callback;
	private long downTime;
	private float moveDistance;
	public DragView(Context context, View contentView, boolean isSetOnTouch) {
		this.context = context;
		// The view is added at once, and a TYPE_SYSTEM_ALERT window needs the system alert window
		// permission.
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = initLayoutParams();
		this.view = contentView;
		windowManager.addView(this.view, layoutParams);
		if (isSetOnTouch) {
			this.view.setOnTouchListener(this);
		}
	}

	/**
	 * Built once. Later calls return the same instance, which every move changes in place.
	 */
	private final WindowManager.LayoutParams ensureLayoutParams() {
		if (layoutParams == null) {
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;// 设置使其它的touch事件传递给下层
			lp.gravity = Gravity.CENTER;
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.format = PixelFormat.TRANSPARENT;
			lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			layoutParams = lp;
		}
		return layoutParams;
	}

	public int getVisibility() {
		return this.view.getVisibility();
	}

	public GestureDetector createGestureDetector(GestureDetector.SimpleOnGestureListener listener) {
		gestureDetector = new GestureDetector(context, listener);
		return gestureDetector;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setScale(float scale) {
		LogUtils.logDebug("DragView", "setScale,Build.VERSION.SDK_INT="
				+ Build.VERSION.SDK_INT);
		// setScaleX and setScaleY exist only from API 11, so older devices keep their size.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.view.setScaleX(scale);
			this.view.setScaleY(scale);
		}
	}

	public void setVisibility(int visibility) {
		this.view.setVisibility(visibility);
	}

	public void moveTo(int x, int y) {
		int w = layoutParams.width;
		int h = layoutParams.height;
		if ((layoutParams.gravity | Gravity.LEFT) != 0)
			x -= (w >> 1);
		else if ((layoutParams.gravity | Gravity.RIGHT) != 0)
			x += (w >> 1);
		if ((layoutParams.gravity & Gravity.TOP) != 0)
			y -= (h >> 1);
		else if ((layoutParams.gravity & Gravity.BOTTOM) != 0)
			y += (h >> 1);
		layoutParams.x = x;
		layoutParams.y = y;
		this.windowManager.updateViewLayout(this.view, layoutParams);
	}

	public void setOnKeyListener(View.OnKeyListener listener) {
		this.view.setOnKeyListener(listener);
	}

	public void setCallback(PositionListener callback) {
		this.callback = callback;
	}

	/**
	 * Shifts x and y only when at least two offsets are given, but always relays out. A third
	 * argument of any value marks a released drag and fires the callback.
	 */
	public void moveBy(Integer... offsets) {
		if (offsets.length > 1) {
			layoutParams.x += offsets[0];
			layoutParams.y += offsets[1];
		}
		windowManager.updateViewLayout(this.view, layoutParams);
		if (offsets != null && offsets.length == 3 && callback != null) {
			callback.onPositionChanged(layoutParams.x, layoutParams.y);
		}
	}

	public View getView() {
		return view;
	}

	/**
	 * Only the first two values are used, as x and y. With fewer, the position stays unchanged.
	 */
	public final WindowManager.LayoutParams initLayoutParams(Integer... xyLocation) {
		WindowManager.LayoutParams params = ensureLayoutParams();
		if (xyLocation != null && xyLocation.length >= 2) {
			params.x = xyLocation[0];
			params.y = xyLocation[1];
		}
		return params;
	}

	public void setBackgroundRes(int backgroundRes) {
		this.view.setBackgroundResource(backgroundRes);
	}

	public void setFlags(int flags) {
		initLayoutParams();
		while (layoutParams.flags != flags) {
			layoutParams.flags = flags;
		}
		windowManager.updateViewLayout(view, layoutParams);
	}

	/**
	 * Total travel above 12 pixels counts as a drag. The first call after any movement stamps the
	 * press time used for the long-press check.
	 */
	public boolean isDragging() {
		LogUtils.logDebug("DragView", "moffsetDis=" + moveDistance
				+ ",mview.getWidth() / 2=" + (this.view.getWidth() >> 1));
		if(moveDistance>0&&downTime==0){
			downTime=System.currentTimeMillis();
		}
		return (moveDistance > 12);
	}

	public final void setGravity(int gravity) {
		ensureLayoutParams();
		layoutParams.gravity = gravity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			moveDistance=0;
			downTime=0;
			// createGestureDetector must have run before the first touch. Long press starts off in
			// every gesture and is switched on only after a hold.
			gestureDetector.setIsLongpressEnabled(false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Deltas are measured from the previous event, because the anchor is reset after every
			// event below.
			deltaX = (int) (event.getRawX() - downX);
			deltaY = (int) (event.getRawY() - downY);
			moveBy(deltaX, deltaY);
			break;
		case MotionEvent.ACTION_UP:
			deltaX = (int) (event.getRawX() - downX);
			deltaY = (int) (event.getRawY() - downY);
			moveBy(deltaX, deltaY, 1);
			downTime=0;
			break;
		}

		// Resetting the anchor makes moveBy incremental, while moveDistance sums absolute steps.
		// For example, moves of (5,-3) then (4,2) total 14, which already counts as a drag.
		downX = event.getRawX();
		downY = event.getRawY();
		moveDistance =moveDistance+( Math.abs(deltaX) + Math.abs(deltaY));
		if (gestureDetector != null) {
			boolean isDragging = isDragging();
			LogUtils.logDebug(
					"DragView",
					"mdownTime=" + downTime + ",prssed time="
							+ (System.currentTimeMillis() - downTime)
							+ ",isDragging=" + isDragging);
			// After more than 300 ms without dragging, long press is turned on and the event is
			// replayed as ACTION_DOWN so the detector starts timing a fresh press.
			if (!isDragging && !gestureDetector.isLongpressEnabled()&&downTime>0&&System.currentTimeMillis()-downTime>300) {
				LogUtils.logDebug("DragView", "setIsLongpressEnabled");
				gestureDetector.setIsLongpressEnabled(true);
				event.setAction(MotionEvent.ACTION_DOWN);
			}
			gestureDetector.onTouchEvent(event);
		}
		// Returning false lets the view's own touch handling still run.
		return false;
	}
}
