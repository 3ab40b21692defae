/*
 * Reports scrolls to SBViewPager: each scroll stores the horizontal distance, truncated to int, as
 * the swipe direction, and a scroll is claimed only beyond 20 pixels horizontally, so -25 is
 * claimed and -15 falls to the default.
 */
package obtaza.framework.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ViewPager手势探测器
 */
class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {

	final SBViewPager pager;

	PagerGestureListener(SBViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		pager.swipeDirection = (int) distanceX;

		boolean ret = Math.abs(distanceX) > 20.0F;

		return ret ? ret : super.onScroll(e1, e2, distanceX, distanceY);
	}
}
