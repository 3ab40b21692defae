/*
 * Manages one floating, draggable button over other windows, plus its settings in the "switch"
 * preferences: image index, auto-hide delay, saved position and the function codes bound to double
 * tap and long press. The DragView is built on the first show, wired to gesture, key and position
 * listeners, and then reused; later shows only reapply image, window flags and visibility.
 * Auto-hide posts hideTask on the service handler after the stored delay, and each reschedule
 * first removes the pending post. Static helpers map spinner positions to stored values for the
 * settings screen.
 */
package obtaza.main.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.DelayedToggle;
import obtaza.lib.ConfigPrefs;
import obtaza.lib.DragView;
import obtaza.lib.LogUtils;
import obtaza.main.logic.MainService;
import obtaza.main.logic.WelteDexPage;
import obtaza.main.plugs.KeyLockPlug;
import obtaza.main.plugs.LockScreenPlug;
import obtaza.main.plugs.MemoryClearPlug;

public class FloatView extends DelayedToggle
{

	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static FloatView	instance;

	private static String		keyImage	= "floatimg";

	private static String		keyDelay	= "floatdelay";

	private static String		keyPos		= "floatpos";

	/**
	 * Stored delay values; scheduleAutoHide shifts the value left by 10 to get handler
	 * milliseconds, so 30 waits 30720 ms. Spinner positions 1 to 3 select these entries, and
	 * position 0 means off.
	 */
	private static final int[]	delayValues	= new int[]
											{30, 300, 1800};

	private static String		keyDoubleTap	= "doubletap";

	private static String		keyLongPress	= "longpress";

	// function types that can be bound to double tap and long press
	private static final int[]	tapValues		= new int[]
												{
						10,
						11,
						12,
						13,
						14,
						15
												};

	private static String keyUpdate = "update";
	/**
	 * Set only when showFloat first builds the view; RefreshFloatTask reads it, so it is null
	 * until the first show.
	 */
	Context	context;
	/**
	 * Null until the first showFloat, and kept afterwards; onHide only changes its visibility.
	 */
	DragView	floatView;
	/**
	 * Indexed by the stored image index, so only indexes 0 and 1 are valid.
	 */
	int[]	iconIds	=
					{R.drawable.float_big_selector, R.drawable.float_small_selector};
	/**
	 * Posted by scheduleAutoHide and removed before each repost, so only one hide is pending at a
	 * time.
	 */
	Runnable	hideTask	= new HideFloatTask(this);
	/**
	 * Restores the chosen image after a temporary icon from refreshIcon.
	 */
	private Runnable		refreshTask	= new RefreshFloatTask(this);

	/**
	 * When true, showFloat still builds and configures the view but leaves its visibility
	 * unchanged.
	 */
	private boolean	keepHidden;

	private FloatView()
	{
	}

	/**
	 * Returns the position of a function code in tapValues, for example 13 gives 3; an unknown
	 * code falls back to 0.
	 */
	public static final int indexOfTapValue(int value)
	{
		for (int n = 0; n < tapValues.length; n++)
		{
			if (tapValues[n] == value)
			{
				return n;
			}
		}
		return 0;
	}

	public static final int getImageIndex(Context context)
	{
		return getImage(context);
	}

	/**
	 * Converts a spinner position to a stored delay: position 0 becomes index -1 and stores 0
	 * (off), while position 2 becomes index 1 and stores 300.
	 */
	public static final void setDelayIndex(Context context, int index)
	{

		index--;
		int delay = index >= 0 ? delayValues[index] : 0;
		setDelay(context, delay);
	}

	/**
	 * Inverse of setDelayIndex: a stored 300 is found at n = 1 and yields 2. A stored 0, or any
	 * value not in the table, leaves index at -1 and yields 0.
	 */
	public static final int getDelayIndex(Context context)
	{
		int delay = getDelay(context);

		int index = -1;

		for (int n = 0; n < delayValues.length; n++)
		{
			if (delayValues[n] == delay)
			{
				index = n;
				break;
			}
		}
		return index + 1;
	}

	/**
	 * function is one of the tapValues codes. Any other value does nothing.
	 */
	void runFunction(int function)
	{
		LogUtils.logDebug("ISBPopView", "onFunctionRun, type=" + function);
		switch (function)
		{
			// Restarts the main service, then exits the app.
			case 15:
				MainService.restart();
				BaseService.exitApp();
				break;
			// Swaps the float for the notification view.
			case 10:
				this.setVisible(false);
				NotificationView.getInstance().setVisible(true);
				break;
			case 14:
				KeyLockPlug.getInstance().unlock();
				break;
			// The page must hold an item keyed "clearmemory" of type MemoryClearPlug. Its listener
			// shows the float again when clearing finishes.
			case 12:
				MemoryClearPlug clearPlug = (MemoryClearPlug) PageManager.findItem(WelteDexPage.getInstance().getItems(),
						"clearmemory");
				clearPlug.onAction(null);
				clearPlug.setListener(new FloatShowListener(this));
				break;
			// Swaps the float for the recent task view.
			case 13:
				this.setVisible(false);
				RecentTaskView.getInstance().setVisible(true);
				break;
			// Runs the page item keyed "lockscreen", which must be a LockScreenPlug.
			case 11:
				LockScreenPlug screenLock = (LockScreenPlug) PageManager.findItem(WelteDexPage.getInstance().getItems(),
						"lockscreen");
				screenLock.onAction(null);
				break;
		}
	}

	/**
	 * Stores the function code, not the position; for example, index 3 stores 13. The index must
	 * be within 0 to 5.
	 */
	public static void setDoubleTap(Context context, int index)
	{
		int value = tapValues[index];
		ConfigPrefs.saveConfigInt(context, "switch", keyDoubleTap, value);
	}

	/**
	 * Stores the position as text such as "120,480", which getSavedPos splits back into two ints.
	 */
	static void saveFloatPos(Context context, int x, int y)
	{
		LogUtils.logDebug("ISBPopView", "saveFloatPos,x=" + x + ",y=" + y);
		ConfigPrefs.saveConfigString(context, "switch", keyPos, new StringBuilder(String.valueOf(x)).append(",")
				.append(y).toString());
	}

	/**
	 * A stored 0 means unset, so the default code 13 is returned.
	 */
	public static int getDoubleTap(Context context)
	{
		int value = ConfigPrefs.getConfigInt(context, "switch", keyDoubleTap);
		return value == 0 ? 13 : value;
	}

	/**
	 * Shows a temporary icon and restarts the 400 ms restore timer, so repeated calls keep the
	 * temporary icon until 400 ms after the last one.
	 */
	void refreshIcon(int resId)
	{
		floatView.setBackgroundRes(resId);
		Handler handler = BaseService.getHandler();
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, 400);
	}

	public static void setLongPress(Context context, int index)
	{
		int value = tapValues[index];
		ConfigPrefs.saveConfigInt(context, "switch", keyLongPress, value);
	}

	public static int getLongPress(Context context)
	{
		int value = ConfigPrefs.getConfigInt(context, "switch", keyLongPress);
		// A stored 0 means unset, so the default code 10 is returned.
		return value == 0 ? 10 : value;
	}

	public static FloatView getInstance()
	{
		if (instance == null)
		{
			instance = new FloatView();
		}
		return instance;
	}

	public static void setDelay(Context context, int delay)
	{
		ConfigPrefs.saveConfigInt(context, "switch", keyDelay, delay);
		// Reschedules at once so a new delay takes effect while the float is visible.
		getInstance().scheduleAutoHide();
	}

	public static int getImage(Context context)
	{
		// Reads the "switch" SharedPreferences file directly, defaulting to 0 when no value is
		// stored.
		return context.getSharedPreferences("switch", Context.MODE_PRIVATE).getInt(keyImage, 0);
	}

	private void scheduleAutoHide()
	{
		// No auto-hide is scheduled before the view exists or while it is hidden.
		if (floatView == null || floatView.getVisibility() != View.VISIBLE)
			return;
		BaseService.getHandler().removeCallbacks(hideTask);
		Context context = BaseService.getInstance();
		int delay = getDelay(context);
		// A delay of 0 cancels auto-hide, because the pending hide was just removed.
		if (delay > 0)
		{
			LogUtils.logDebug("ISBPopView", "自动隐藏float view。。。。delayTime=" + delay);
			BaseService.getHandler().postDelayed(hideTask, delay << 10);
		}
	}

	public static void setImage(Context context, int index)
	{
		ConfigPrefs.saveConfigInt(context, "switch", keyImage, index);
	}

	public static int getDelay(Context context)
	{
		return ConfigPrefs.getConfigInt(context, "switch", keyDelay);
	}

	private void showFloat()
	{
		// The first call builds the DragView, attaches the listeners and moves it to the saved
		// position, or to 0,0 when none is saved.
		if (floatView == null)
		{
			LogUtils.logDebug("ISBPopView", "float == null,,显示float view。。。。");
			context = BaseService.getInstance();
			ImageView imageView = new ImageView(context);
			int x = 0;
			int y = 0;
			floatView = new DragView(context, imageView, true);
			floatView.createGestureDetector(new FloatGestureListener(this));
			floatView.setOnKeyListener(new FloatKeyListener(this));
			floatView.setCallback(new FloatPositionListener(this));
			int[] pos = getSavedPos(BaseService.getInstance());
			if (pos != null)
			{
				x = pos[0];
				y = pos[1];
			}
			floatView.moveBy(new Integer[]
			{Integer.valueOf(x), Integer.valueOf(y)});
		}
		else
		{
			LogUtils.logDebug("ISBPopView", "float != null,,显示float view。。。。");
		}
		int index = getImageIndex(context);
		floatView.setBackgroundRes(iconIds[index]);
		// While keys are locked the window stays focusable, so FloatKeyListener can receive key
		// events. Otherwise FLAG_NOT_FOCUSABLE lets key input reach the window below.
		int flags = KeyLockPlug.isKeyLocked(BaseService.getInstance()) ? WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				: WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		floatView.setFlags(flags);
		if (!keepHidden)
		{
			floatView.setVisibility(View.VISIBLE);
		}
	}

	private static int[] getSavedPos(Context context)
	{
		String string[] = null;
		int[] pos = new int[2];
		String posStr = ConfigPrefs.getConfigString(context, "switch", keyPos);
		// Any stored text that does not split into exactly two parts, such as an empty string,
		// returns null; a part that is not a number makes Integer.valueOf throw.
		string = posStr.split(",");
		if (string.length != 2)
		{
			pos = null;
			LogUtils.logDebug("ISBPopView", "getFloatPos,pos=null!");
		}
		else
		{
			pos[0] = Integer.valueOf(string[0]);
			pos[1] = Integer.valueOf(string[1]);
			LogUtils.logDebug("ISBPopView", "getFloatPos,x=" + pos[0] + ",y=" + pos[1]);
		}
		return pos;
	}

	@Override
	public View getContentView()
	{
		// Valid only after showFloat has built the view.
		return floatView.getView();
	}

	@Override
	public void onShow()
	{
		// The float is not shown while the notification view is visible, so only one of the two
		// appears at a time.
		if (!NotificationView.getInstance().isVisible())
		{
			showFloat();
			scheduleAutoHide();
		}
	}

	public void setKeepHidden(boolean keepHidden)
	{
		this.keepHidden = keepHidden;
	}

	@Override
	public void onHide()
	{
		LogUtils.logDebug("ISBPopView", ",SBHide float view。。。。");
		if (floatView != null)
		{
			// Hiding keeps the view for reuse, so a later show skips construction.
			floatView.setVisibility(View.GONE);
		}
	}

}
