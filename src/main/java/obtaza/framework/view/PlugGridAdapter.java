/*
 * Binds a page's PageItems to grid cells: an item is shown when it is enabled or when
 * UninstallConfig reports uninstall enabled for the context, and each cell shows the item's icon,
 * status icon and title. Every hook casts its argument to PageItem, so the list must hold only
 * PageItems.
 */
package obtaza.framework.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import obtaza.framework.download.UninstallConfig;
import obtaza.framework.page.PageItem;

class PlugGridAdapter extends ItemListAdapter {
	final PlugPagerAdapter adapter;

	PlugGridAdapter(PlugPagerAdapter adapter, Context c, List items,
			int layoutId, int imageId, int textId, int secondaryImageId) {

		super(c, items, layoutId, imageId, textId, secondaryImageId);
		this.adapter = adapter;
	}

	@Override
	public boolean isVisibleItem(Object item) {
		return isPlugVisible((PageItem) item);
	}

	/**
	 * Read each time the list is filtered, so the uninstall setting is rechecked at every
	 * setItems.
	 */
	public boolean isPlugVisible(PageItem item) {
		return item.isEnabled()
				|| UninstallConfig.isUninstallEnabled(context);
	}

	@Override
	public Drawable getPrimaryDrawable(Object item) {
		return getIcon((PageItem) item);
	}

	public Drawable getIcon(PageItem item) {
		return item.getIcon();
	}

	@Override
	public Drawable getSecondaryDrawable(Object item) {
		return getSecondaryIcon((PageItem) item);
	}
	
	public Drawable getSecondaryIcon(PageItem item) {
		return item.getStatusIcon();
	}

	@Override
	public String getTitle(Object item) {
		return getPlugTitle((PageItem) item);
	}
	
	public String getPlugTitle(PageItem item){
		return item.title;
	}
}
