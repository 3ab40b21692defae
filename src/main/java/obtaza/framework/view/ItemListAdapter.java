/*
 * Grid adapter that shows only the items a subclass accepts through isVisibleItem. The full list
 * is kept and filtered into a visible list at construction and on each setItems, and count, item
 * lookup and views all index the visible list. Each cell is inflated from the given layout, sized
 * square by a dimension resource and filled from the subclass's drawable and title hooks.
 */
package obtaza.framework.view;

import android.content.Context;
import android.content.res.Resources;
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

import org.weltedex.master.R;

public abstract class ItemListAdapter<E> extends BaseAdapter {

	protected Context context;
	/**
	 * items is the full source list; visibleItems holds the accepted subset in source order, so
	 * every position here is a visible-list position.
	 */
	protected List<E> items, visibleItems;

	private int itemSize, layoutId;
	private int imageId, textId, secondaryImageId;

	public ItemListAdapter(Context c, List<E> items, int layoutId,
			int imageId, int textId, int secondaryImageId) {
		super();

		this.items = items;
		// The source list must be non-null at construction, since its size is read here.
		visibleItems = new ArrayList<E>(this.items.size());

		this.context = c;
		Resources res = c.getResources();
		itemSize = res.getDimensionPixelSize(R.dimen.grid_item_size);

		this.layoutId = layoutId;
		this.imageId = imageId;
		this.textId = textId;
		this.secondaryImageId = secondaryImageId;

		// isVisibleItem is called from here, before any subclass constructor body has run, so it
		// may rely only on fields this constructor has already set.
		filterVisible();
	}

	public abstract boolean isVisibleItem(E item);

	public abstract Drawable getPrimaryDrawable(E item);

	public abstract Drawable getSecondaryDrawable(E item);
	
	public abstract String getTitle(E item);

	private void filterVisible() {
		visibleItems.clear();

		for (E item : items) {
			if (isVisibleItem(item)) {
				visibleItems.add(item);
			}
		}
	}

	/**
	 * A null argument keeps the current list but still refilters it, which is how a
	 * visibility-only refresh reapplies isVisibleItem.
	 */
	public void setItems(List<E> items) {

		if (items != null) {
			this.items = items;
		}

		filterVisible();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return visibleItems.size();
	}

	@Override
	public Object getItem(int pos) {
		return visibleItems.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The id is the visible position, so it changes whenever filtering changes.
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// New cells cache their child views in a ViewHolder stored as the tag; recycled cells read
		// it back.
		if (convertView == null) {

			holder = new ViewHolder(this);

			LinearLayout root = (LinearLayout) LayoutInflater.from(context)
					.inflate(layoutId, null);
			root.setGravity(Gravity.CENTER);

			holder.primaryImage = (ImageView) root.findViewById(imageId);
			holder.title = (TextView) root.findViewById(textId);

			// -1 means the layout has no secondary image; the holder field then stays null and
			// both uses are guarded by this same check.
			if (secondaryImageId != -1) {
				holder.secondaryImage = (ImageView) root
						.findViewById(secondaryImageId);
			}

			// Each cell is forced to itemSize by itemSize pixels.
			root.setLayoutParams(new AbsListView.LayoutParams(
					itemSize, itemSize));
			root.setTag(holder);

			convertView = root;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		E item = visibleItems.get(pos);
		holder.primaryImage.setBackgroundDrawable(getPrimaryDrawable(item));
		
		if (secondaryImageId != -1) {
			holder.secondaryImage
					.setBackgroundDrawable(getSecondaryDrawable(item));
		}
		
		holder.title.setText(getTitle(item));

		return convertView;
	}
}
