/*
 * Wraps an inflated grid cell in a DragView for one plug. The create factory fills the title text
 * and icon, hides the indicator image, sets the pressed-state background and top-left gravity, and
 * keeps the plug's name, title, icon and PageItem for callers. release hides the view, removes it
 * from the window manager and drops those references.
 */
package obtaza.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.weltedex.master.R;

import obtaza.framework.page.PageItem;
import obtaza.lib.DragView;

public class PlugGridItem extends DragView
{
	private PageItem pageItem;

	public Drawable plugIcon;

	public String plugName;

	public String plugTitle;

	/**
	 * Private, so create is the only way to build an item with its fields filled.
	 */
	private PlugGridItem(Context context, View view)
	{
		super(context, view,false);
	}

	public static PlugGridItem create(Context context, String name, String title, Drawable icon, PageItem pageItem)
	{
		PlugGridItem item = new PlugGridItem(context, LayoutInflater.from(context).inflate(
				R.layout.item_plug_in_grid, null));
		item.pageItem = pageItem;
		item.plugIcon = icon;
		item.plugTitle = title;
		item.plugName = name;
		View contentView = item.getView();
		TextView textView = (TextView) contentView.findViewById(R.id.plug_item_text);

		ImageView plugImageView = (ImageView) contentView.findViewById(R.id.plug_item_image);

		ImageView indicator = (ImageView) contentView.findViewById(R.id.plug_item_indentify);
		contentView.setBackgroundResource(R.drawable.pql_item_bg_pressed);
		textView.setText(title);
		plugImageView.setBackgroundDrawable(icon);
		// The indicator image is always hidden in items built here.
		indicator.setVisibility(View.GONE);
		item.setGravity(Gravity.TOP | Gravity.LEFT);
		item.setVisibility(View.VISIBLE);


		return item;
	}

	public PageItem getPageItem()
	{
		return pageItem;
	}

	/**
	 * Call once, on an item whose view is attached to the window manager; removeView throws for a
	 * view that is not attached.
	 */
	public void release()
	{
		setVisibility(View.INVISIBLE);
		windowManager.removeView(getView());
		plugIcon = null;
		plugName = null;
		plugTitle = null;
		pageItem = null;
	}
}
