/*
 * Supplies ItemInfo entries to the shared list adapter for the running-process list. Every row
 * shows the item's icon and label, has no secondary icon, and is visible.
 */
package obtaza.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import obtaza.framework.page.ItemInfo;
import obtaza.framework.view.ItemListAdapter;

class ProcessListAdapter extends ItemListAdapter<ItemInfo> {
	final RecentTaskDialog owner;

	ProcessListAdapter(RecentTaskDialog owner, Context context, List data, int listLayoutId, int itemLayoutId, int itemTextViewId, int itemIconImageViewId) {
		super(context, data, listLayoutId, itemLayoutId, itemTextViewId, itemIconImageViewId);
		this.owner = owner;
	}

	@Override
	public Drawable getPrimaryDrawable(ItemInfo info) {
		return info.icon;
	}

	@Override
	public Drawable getSecondaryDrawable(ItemInfo info) {
		return null;
	}

	@Override
	public boolean isVisibleItem(ItemInfo info) {
		return true;
	}

	@Override
	public String getTitle(ItemInfo info) {
		// label is cast rather than converted with toString(), so it must hold a String.
		return (String)info.label;
	}
}
