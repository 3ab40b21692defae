package obtaza.framework.page;

import android.content.Context;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import obtaza.framework.download.PageConfig;
import obtaza.framework.download.PageDao;
import obtaza.framework.view.PlugChangeListener;
import obtaza.framework.view.Reloadable;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.LogUtils;

/**
 * Holds a page's items sorted by ascending sort weight. It serves as its own raw Comparator for
 * Collections.sort.
 */
public abstract class PageManager implements Comparator, PageConfig,
		ItemActionListener, Reloadable {
	private PlugChangeListener listener;
	protected Context context;
	protected ViewToggle pageView;

	public PageManager(Context context, ViewToggle pageview ) {
		this.context = context;
		this.pageView = pageview;

		// Runs before subclass field initializers, so loadData and getItems must not depend on
		// them.
		loadData();
		for (PageItem item : getItems()) {
			if (item != null) {
				LogUtils.logDebug("PageManager", this.getClass().getName()
						+ ",item packname=" + item.packageName);
			}
		}
		// Sorts in place, so getItems must return the same mutable list each time.
		Collections.sort(getItems(), this);
	}

	/**
	 * Ascending by weight: weights 2.0 and 5.0 give -1.
	 */
	public int compareItems(PageItem o1, PageItem o2) {
		return Float.compare(o1.getSortWeight(), o2.getSortWeight());
	}

	public abstract List<PageItem> getItems();

	public void setListener(PlugChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onItemInstall(PageItem item) {
		return updateItemState(item, true);
	}

	public abstract String getTitle();

	@Override
	public boolean onItemUninstall(PageItem item) {
		return updateItemState(item, false);
	}

	/**
	 * Returns the first match or null. Every item needs a non-null packageName.
	 */
	public static PageItem findItem(List<PageItem> list, String packageName) {
		for (PageItem item : list) {
			if (item.packageName.equals(packageName)) {
				return item;
			}
		}
		return null;
	}

	public abstract int getLayoutType();

	/**
	 * Updates the item, stores the flag, then notifies the listener whatever the store result.
	 */
	private boolean updateItemState(PageItem item, boolean isShow) {
		item.setEnabled(isShow);
		item.refresh();

		boolean result = PageDao.setPageShow(item.packageName, isShow);

		if (listener != null) {
			listener.onPlugVisibleChanged();
		}

		return result;
	}

	public abstract String getSummary();

	@Override
	public int compare(Object o1, Object o2) {
		return compareItems((PageItem) o1, (PageItem) o2);
	}

	public abstract void loadData();

	public void refresh() {
		if (listener != null) {
			listener.onPlugContentChanged();
		}
	}
}
