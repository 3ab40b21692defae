/*
 * Dismisses the main activity's menu popup on every scroll callback, so the popup closes as soon
 * as the list moves. Scroll state changes are ignored.
 */
package selvano.org.weltedex.gamemode.activity;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

	final P_Game_MainActivity activity;

	ListScrollListener(P_Game_MainActivity p_Game_MainActivity) {
		activity = p_Game_MainActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		activity.menuPopup.dismiss();
	}

}
