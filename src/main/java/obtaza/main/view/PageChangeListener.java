/*
 * Reacts to page swipes in the main panel by recording the selected index on the owner and posting
 * that page's title as an alert through MainPopView.showAlert.
 */
package obtaza.main.view;

import android.support.v4.view.ViewPager;

import java.util.Map;

import obtaza.framework.page.PageManager;
import obtaza.lib.LogUtils;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MainPopView owner;
	private final Map pageItems;

	PageChangeListener(MainPopView owner, Map pageItemsMap) {
		this.owner = owner;
		pageItems = pageItemsMap;
	}

	@Override
	public void onPageSelected(int position) {
		final String TAG = "ISBPopView";
		LogUtils.logDebug(TAG, "onPageSelected, arg0=" + position);
		owner.currentPage = position;
		// Looks up the page with the position as an Integer key, so keys must match pager
		// positions; position 1 needs key 1.
		PageManager pager = (PageManager) pageItems.get(position);
		MainPopView.showAlert(pager.getTitle());
		// Only a page whose summary is PageManagerShotcut tells the pager that its plug view
		// changed.
		if (pager.getSummary().equals("PageManagerShotcut")) {
			owner.pager.onPlugViewChanged();
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		final String TAG = "ISBPopView";
		LogUtils.logDebug(TAG, "onPageScrollStateChanged, state=" + state);
	}
}
