/*
 * Adapts ItemInfo entries to the base ItemListAdapter for the recent-apps grid. Each hook casts
 * its object to ItemInfo and reads the label or icon directly. Every item counts as visible and
 * clickable. No secondary drawable is supplied, because defaultIcon returns null.
 */
package obtaza.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import obtaza.framework.page.ItemInfo;
import obtaza.framework.view.ItemListAdapter;

class RecentTaskAdapter extends ItemListAdapter {
	final RecentTaskDialog owner;

	RecentTaskAdapter(final RecentTaskDialog owner, final Context context,
			final List<ItemInfo> appList,
			final int layoutId, final int icon,
			final int text, final int label) {
		super(context, appList, layoutId,
				icon, text, label);
		this.owner = owner;
	}
	
	@Override
	public Drawable getPrimaryDrawable(final Object obj) {
		return iconOf((ItemInfo) obj);
	}

	public String labelOf(final ItemInfo object) {
		// Requires the label to be a String at runtime, because of the cast.
		return (String) object.label;
	}

	@Override
	public Drawable getSecondaryDrawable(final Object obj) {
		return defaultIcon((ItemInfo) obj);
	}

	public boolean isClickable(final ItemInfo obj) {
		return true;
	}
	
	public Drawable iconOf(final ItemInfo object) {
		return object.icon;
	}

	@Override
	public String getTitle(final Object arg) {
		return labelOf((ItemInfo) arg);
	}

	public Drawable defaultIcon(final ItemInfo object) {
		return null;
	}

	@Override
	public boolean isVisibleItem(final Object arg) {
		return isClickable((ItemInfo) arg);
	}
}
