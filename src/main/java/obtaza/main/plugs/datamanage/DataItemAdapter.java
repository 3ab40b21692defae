/*
 * Binds a list of ScanItem records to rows of an adapter view, one inflated row per item showing
 * icon, selection mark, label, version and size text. Rows are recycled: each newly inflated row
 * gets a ViewHolder stored as the view tag, so later calls for that row skip the child lookups and
 * only rebind data.
 */
package obtaza.main.plugs.datamanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

public class DataItemAdapter extends BaseAdapter
{
	/**
	 * Held by reference, not copied, so getCount and getView reflect any changes made to the
	 * passed list, but the adapter only redraws after it is notified of them.
	 */
	private List<ScanItem>	items	= null;

	private Context	context;

	public DataItemAdapter(Context context, List<ScanItem> list)
	{
		this.items = list;
		this.context = context;
	}

	public ScanItem getDataItem(int position)
	{
		return items.get(position);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getDataItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position, so ids shift when earlier entries are removed from the
		// list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// A null convertView means a fresh row must be inflated and its children cached; otherwise
		// the tag holds the holder from that earlier inflation.
		if (convertView == null)
		{
			// Inflated without a parent, so layout params from the row's root element are not
			// applied by the parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.plug_item_data_manage, null);
			holder = new ViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.check = (ImageView) convertView.findViewById(R.id.item_check);
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			holder.version = (TextView) convertView.findViewById(R.id.item_version);
			holder.size = (TextView) convertView.findViewById(R.id.item_size);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		ScanItem info = getDataItem(position);
		LogUtils.logDebug("Fragment", "position=" + position + ", name=" + info.label + ",datafinder.mselected = "
				+ info.selected);
		holder.icon.setBackgroundDrawable(info.icon);
		// The check image follows the item's selected flag on every bind, so a recycled row never
		// keeps the previous item's mark.
		holder.check.setBackgroundResource(info.selected ? org.weltedex.master.R.drawable.lib_res_check_on
				: org.weltedex.master.R.drawable.lib_res_chek_off);
		holder.name.setText(info.label);

		holder.version.setText(info.version);
		holder.size.setText(info.sizeText);

		return convertView;
	}

}
