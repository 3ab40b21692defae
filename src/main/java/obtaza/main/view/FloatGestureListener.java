/*
 * Maps gestures on the floating button to actions. Double tap and long press run the function code
 * FloatView has stored for each gesture, while a confirmed single tap shows the main pop view.
 */
package obtaza.main.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import obtaza.framework.page.BaseService;
import obtaza.lib.LogUtils;

class FloatGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final FloatView owner;

	FloatGestureListener(FloatView floatView)
	{
		this.owner = floatView;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		LogUtils.logDebug("DragView", "mfloatview, onDoubleTap");
		Context context = BaseService.getInstance();
		// With nothing stored, getDoubleTap yields 13, which runFunction handles by switching to
		// the recent task view.
		owner.runFunction(FloatView.getDoubleTap(context));
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
		LogUtils.logDebug("DragView", "mfloatview,onLongPress");
		Context context = BaseService.getInstance();
		// With nothing stored, getLongPress yields 10, which swaps the float for the notification
		// view.
		owner.runFunction(FloatView.getLongPress(context));
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		LogUtils.logDebug("DragView", "mfloatview, onSingleTapConfirmed");
		MainPopView.getInstance().setVisible(true);
		return true;
	}
}
