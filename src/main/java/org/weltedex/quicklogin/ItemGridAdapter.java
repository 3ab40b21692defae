/*
 * Base grid adapter that keeps a full item list and a visible list filtered by the subclass's
 * isVisible hook. The visible list is rebuilt at construction and on every setItems call.
 * getCount, getItem and getView all index the visible list, so grid positions count visible items
 * only. Each new cell is inflated from the given layout, sized to a square from a dimension
 * resource, and tagged with a ViewHolder for reuse. Subclasses supply the icons and labels.
 */
package org.weltedex.quicklogin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemGridAdapter<E> extends BaseAdapter {
	protected List<E> items;
	protected List<E> visibleItems;
	protected Context context;
	private int itemSize;
	private int layoutId;
	private int imageId;
	private int labelId;
	private int secondaryImageId;

	public ItemGridAdapter(Context context, List<E> items, int layoutId,
			int imageId, int labelId, int secondaryImageId) {
		this.items = items;
		this.visibleItems = new ArrayList<E>(items.size());
		this.context = context;
		this.itemSize = context.getResources().getDimensionPixelSize(
				DimenIds.grid_item_size);
		this.layoutId = layoutId;
		this.imageId = imageId;
		this.labelId = labelId;
		this.secondaryImageId = secondaryImageId;

		// This runs from the constructor, so a subclass's isVisible is called before that
		// subclass's constructor body and must not rely on its fields.
		filterItems();
	}

	private void filterItems() {
		visibleItems.clear();
		for (E item : items) {
			if (isVisible(item)) {
				visibleItems.add(item);
			}
		}
	}

	public abstract Drawable getPrimaryIcon(E item);

	/**
	 * A null argument keeps the current list but still refilters and refreshes, which picks up
	 * changes made to that list in place.
	 */
	public void setItems(List<E> items) {
		if (items != null) {
			this.items = items;
		}
		filterItems();
		notifyDataSetChanged();
	}

	public abstract Drawable getSecondaryIcon(E item);

	public abstract String getLabel(E item);

	public abstract boolean isVisible(E item);

	@Override
	public int getCount() {
		return visibleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return visibleItems.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			LinearLayout itemView = (LinearLayout) LayoutInflater
					.from(context).inflate(layoutId, null);
			itemView.setGravity(Gravity.CENTER);
			holder.primaryImage = (ImageView) itemView.findViewById(imageId);
			holder.label = (TextView) itemView.findViewById(labelId);
			// -1 means the layout has no secondary image, so that view is neither looked up here
			// nor set below.
			if (secondaryImageId != -1) {
				holder.secondaryImage = (ImageView) itemView
						.findViewById(this.secondaryImageId);
			}
			itemView.setLayoutParams(new AbsListView.LayoutParams(itemSize,
					itemSize));
			itemView.setTag(holder);
			convertView = itemView;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		E obj = visibleItems.get(position);
		holder.primaryImage.setBackgroundDrawable(getPrimaryIcon(obj));
		if (this.secondaryImageId != -1) {
			holder.secondaryImage.setBackgroundDrawable(getSecondaryIcon(obj));
		}
		holder.label.setText(getLabel(obj));

		return convertView;
	}
}
