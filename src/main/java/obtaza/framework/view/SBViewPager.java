/*
 * Pager of plug grids, one page per PageManager in the map given to init, which also flips a page
 * on a claimed horizontal scroll. Change notifications only set flags; refreshGrids later applies
 * the highest-priority pending change to every cached grid adapter. Package-visible fields are
 * shared with PlugPagerAdapter, PagerGestureListener and ItemClickListener.
 */
package obtaza.framework.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Map;

import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.lib.LogUtils;

public class SBViewPager extends ViewPager implements PlugChangeListener {
	
	/**
	 * Pending-change flags, set by the notify methods and cleared one per refreshGrids call.
	 */
	private boolean contentChanged, visibilityChanged;
	private boolean viewChanged;
	
	Context context;
	/**
	 * Last horizontal scroll distance from PagerGestureListener; negative selects the previous
	 * page, zero or positive the next.
	 */
	int swipeDirection;
	/**
	 * Page position to PageManager; set by init before the adapter asks for pages.
	 */
	Map<Integer, PageManager> items;
	Map<Integer, ItemListAdapter<PageItem>> adapters = new HashMap<Integer, ItemListAdapter<PageItem>>(5);
	Map<Integer, GridView> gridViews = new HashMap<Integer, GridView>(5);

	private GestureDetector gestureDetector ;
	
	public SBViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
	}

	/**
	 * Must run before the pager shows pages; it stores the map and installs a new
	 * PlugPagerAdapter, which in turn stores context on this pager.
	 */
	public void init(Context context, Map<Integer, PageManager> items){
		LogUtils.logDebug("MainPager", "init PagerView, items len="+items.size());
		this.items = items;
		setAdapter(new PlugPagerAdapter(this, context));
	}

	@Override
	public void onPlugVisibleChanged() {
		LogUtils.logDebug("MainPager", "notifyPlugVisibleChanged");
		visibilityChanged = true;
	}
	
	@Override
	public void onPlugContentChanged() {
		LogUtils.logDebug("MainPager", "notifyPlugContentChanged");
		contentChanged = true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Applies at most one pending change per call, in the order content, visibility, view; lower
	 * flags stay set for a later call. Content reloads each cached adapter from its PageManager,
	 * visibility refilters the current lists through setItems(null), view only redraws.
	 */
	public void refreshGrids() {
		if (contentChanged) {
			// Only pages already instantiated have adapters; others take fresh items when created.
			for (Integer key : adapters.keySet()) {
				PageManager pageMgr = items.get(key);
				ItemListAdapter<PageItem> adapter = adapters.get(key);
				adapter.setItems(pageMgr.getItems());
			}

			contentChanged = false;
		} else if(visibilityChanged){
			visibilityChanged = false;
			
			for (Integer key : adapters.keySet()) {
				ItemListAdapter<PageItem> adapter = adapters.get(key);
				adapter.setItems(null);
			}
		}else if (viewChanged) {
			viewChanged = false;

			for (Integer key : adapters.keySet()) {
				ItemListAdapter<PageItem> adapter = adapters.get(key);
				adapter.notifyDataSetChanged();
			}
		}
	} 
	
	public void onPlugViewChanged() {
		LogUtils.logDebug("MainPager", "notifyPlugViewChanged");
		viewChanged = true;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Both run on every event, so the gesture detector sees the whole stream even when the
		// pager intercepts.
		boolean intercept = super.onInterceptTouchEvent(ev);
		boolean touchHandled = gestureDetector.onTouchEvent(ev);
		
		// Flips one page only when the detector claims a scroll the pager did not intercept,
		// clamped to 0..size-1. Example: on page 0 of 3, a direction of -30 stays at 0 while 25
		// moves to 1.
		if(touchHandled && !intercept){
			int curPage = getCurrentItem();

			if (swipeDirection < 0) {
				curPage--;
				if (curPage < 0) {
					curPage = 0;
				}
			} else {
				curPage++;
				if (curPage > items.size() - 1) {
					curPage = items.size() - 1;
				}
			}
			setCurrentItem(curPage, true);
		}
		
		return intercept|touchHandled;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		return super.onTouchEvent(ev);
	}

}
