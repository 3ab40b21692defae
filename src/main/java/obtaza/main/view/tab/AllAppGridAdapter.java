/*
 * Adapts AppInfo entries to the shared grid item layout of ItemListAdapter. Each Object-typed
 * override casts the item to AppInfo and passes it to a typed helper, so the list must hold only
 * AppInfo objects or a ClassCastException follows.
 */
package obtaza.main.view.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import obtaza.framework.view.ItemListAdapter;
import obtaza.main.logic.AppInfo;

class AllAppGridAdapter extends ItemListAdapter{
	
	final AllAppGridFragment allappfragment;
	
	AllAppGridAdapter(AllAppGridFragment allappfragment,Context context, List items,
			int layoutId, int primaryImageId, int textId,
			int secondaryImageId) {
		super(context, items, layoutId, primaryImageId, textId, secondaryImageId);
		this.allappfragment=allappfragment;
	}

	/**
	 * Every app counts as draggable, so isVisibleItem shows all of them.
	 */
	public boolean isDraggable(AppInfo item) {
		return true;
	}

	@Override
	public boolean isVisibleItem(Object item) {
		return isDraggable((AppInfo)item);
	}

	public Drawable getItemIcon(AppInfo item) {
		return item.icon;
	}

	/**
	 * Apps have no secondary image, so null is returned for each one.
	 */
	public Drawable getFallbackIcon(AppInfo item) {
		return null;
	}

	public String getItemTitle(AppInfo item) {
		return item.label;
	}

	@Override
	public Drawable getPrimaryDrawable(Object item) {
		return getItemIcon((AppInfo) item);
	}

	@Override
	public Drawable getSecondaryDrawable(Object item) {
		return getFallbackIcon((AppInfo) item);
	}

	@Override
	public String getTitle(Object item) {
		return getItemTitle((AppInfo) item);
	}
}
