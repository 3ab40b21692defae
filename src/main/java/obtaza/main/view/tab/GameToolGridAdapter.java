/*
 * Adapts PageItem entries to the shared grid layout as an icon, a title and a status image from
 * getStatusIcon. Each Object-typed override casts to PageItem and passes it to a typed helper, so
 * the list must hold only PageItem objects.
 */
package obtaza.main.view.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import obtaza.framework.page.PageItem;
import obtaza.framework.view.ItemListAdapter;

class GameToolGridAdapter extends ItemListAdapter {

	final GameToolGridFragment fragment;

	GameToolGridAdapter(GameToolGridFragment fragment,
			Context context, List items, int layoutId,
			int primaryImageId, int textId, int secondaryImageId) {
		super(context, items, layoutId, primaryImageId, textId, secondaryImageId);
		this.fragment=fragment;
	}

	/**
	 * Every item is shown; disabled items are dimmed instead of hidden.
	 */
	public boolean isDraggable(PageItem item) {
		return true;
	}

	@Override
	public boolean isVisibleItem(Object item) {
		return isDraggable((PageItem)item);
	}

	public Drawable getItemIcon(PageItem item) {
		Drawable icon = item.getIcon();
		// Enabled items get full opacity (255) and disabled items half opacity (128). The alpha is
		// set on the drawable that getIcon returns, so it stays on that object until the next call
		// sets it again.
		if (item.isEnabled()) {
			icon.setAlpha(255);
		} else {
			icon.setAlpha(128);
		}
		return icon;
	}

	public Drawable getFallbackIcon(PageItem item) {
		return item.getStatusIcon();
	}

	public String getItemTitle(PageItem item) {
		return item.title;
	}

	@Override
	public Drawable getPrimaryDrawable(Object item) {
		return getItemIcon((PageItem) item);
	}

	@Override
	public Drawable getSecondaryDrawable(Object item) {
		return getFallbackIcon((PageItem) item);
	}

	@Override
	public String getTitle(Object item) {
		return getItemTitle((PageItem) item);
	}
	
}
