/*
 * Provides the shortcut slots' AppInfo states to the home settings grid. Each cell shows the app
 * icon and label, and items whose checked flag is set also get selectedIcon as a secondary image.
 */
package obtaza.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import obtaza.framework.view.ItemListAdapter;
import obtaza.main.logic.AppInfo;

class ShortcutAdapter extends ItemListAdapter<AppInfo> {
	final HomeSetFragment homeFragment;
	private final Drawable selectedIcon;

	ShortcutAdapter(HomeSetFragment homeFragment, Context context, List<AppInfo> data, int listLayoutId, int itemLayoutId, int itemTextViewId, int itemIconImageViewId, Drawable selectedIcon) {
		super(context, data, listLayoutId, itemLayoutId, itemTextViewId, itemIconImageViewId);
		this.homeFragment = homeFragment;
		this.selectedIcon = selectedIcon;
	}

	@Override
	public Drawable getPrimaryDrawable(AppInfo info) {
		return info.icon;
	}

	@Override
	public Drawable getSecondaryDrawable(AppInfo info) {
		// Unchecked items get null, so they show no secondary image.
		return info.checked ? this.selectedIcon : null;
	}

	@Override
	public boolean isVisibleItem(AppInfo info) {
		return true;
	}

	@Override
	public String getTitle(AppInfo info) {
		return info.label;
	}
}
