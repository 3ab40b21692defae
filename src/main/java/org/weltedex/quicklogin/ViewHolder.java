/*
 * Caches one grid cell's image and label views so ItemGridAdapter.getView can rebind a reused cell
 * without searching its children again.
 */
package org.weltedex.quicklogin;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	/** Holder class for a grid's item */
	ImageView primaryImage;
	ImageView secondaryImage;
	TextView label;
	final ItemGridAdapter adapter;

	public ViewHolder(ItemGridAdapter adapter) {
		this.adapter = adapter;
	}
}
