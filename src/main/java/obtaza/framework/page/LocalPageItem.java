package obtaza.framework.page;

import android.content.Context;
import android.database.Cursor;

import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;

/**
 * Local PageItem
 */
public abstract class LocalPageItem extends PageItem {
	public LocalPageItem(PageManager owner, Context context, ViewToggle view,
			Cursor c) {
		super(owner, context, view, c);
		// Relies on the subclass init having set an icon, since refresh calls getIcon().setAlpha.
		refresh();
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> adapter) {
		//do nothing
	}

	@Override
	public int getItemType() {
		return 1;
	}

	@Override
	public void refresh() {
		// Enabled items are opaque (255), disabled ones half transparent (128) with the
		// not-installed badge.
		if (this.isEnabled()) {
			getIcon().setAlpha(255);
		} else {
			getIcon().setAlpha(128);
		}
		setStatusIcon(this.isEnabled() ? 3
				: 1);
	}
}
