/*
 * Hides the backup popup whenever the main list reports a scroll, so the popup does not stay over
 * rows that have moved.
 */
package galralix.org.weltedex.gamearchives;

import android.view.View;
import android.widget.AbsListView;

//浮出窗口滚动时隐藏
class PopupHideScrollListener implements AbsListView.OnScrollListener{
	final P_BackUp_MainActivity activity;
	PopupHideScrollListener(P_BackUp_MainActivity activity){
		this.activity =activity;
	}
	
	/**
	 * Called on scroll position changes, so any movement closes the popup; scroll state changes
	 * are ignored.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//将浮出窗口隐藏
		activity.popupList.setVisibility(View.GONE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
