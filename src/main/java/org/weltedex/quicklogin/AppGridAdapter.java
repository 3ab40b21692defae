/*
 * Adapts AppItem objects to the generic grid adapter. The Object-typed hooks cast to AppItem and
 * forward to overridable helpers that supply the item's label and icon, with no secondary icon and
 * no filtering.
 */
package org.weltedex.quicklogin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

class AppGridAdapter extends ItemGridAdapter {
	final MainDialog dialog;

	AppGridAdapter(MainDialog dialog, Context context, List items, int layoutId, int imageId, int labelId, int secondaryImageId) {
		super(context, items, layoutId, imageId, labelId, secondaryImageId);
		this.dialog = dialog;
	}

	@Override
	public Drawable getPrimaryIcon(Object i) {
		return iconOf((AppItem) i);
	}

	public boolean passesFilter(AppItem i) {
		return true;
	}

	@Override
	public Drawable getSecondaryIcon(Object i) {
		return secondaryIconOf((AppItem) i);
	}

	public String labelOf(AppItem i) {
		return i.label;
	}

	public Drawable iconOf(AppItem i) {
		return i.icon;
	}

	@Override
	public String getLabel(Object i) {
		return labelOf((AppItem) i);
	}

	public Drawable secondaryIconOf(AppItem i) {
		// Returning null leaves the secondary image without a background.
		return null;
	}

	@Override
	public boolean isVisible(Object i) {
		return passesFilter((AppItem) i);
	}
}
