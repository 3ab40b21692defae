package obtaza.main.plugs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.weltedex.master.R;

/**
 * List adapter over ScanAdInfo rows. It keeps the caller's list, so later changes to that list
 * show after notifyDataSetChanged.
 */
public class ScanAdAdapter extends BaseAdapter {
	Context context;
	private List<ScanAdInfo> items;

	public ScanAdAdapter(Context c, List<ScanAdInfo> infos) {
		this.items = infos;
		this.context = c;
	}

	public ScanAdInfo getInfo(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScanAdInfo info = getInfo(position);

		ScanAdViewHolder holder;
		// Rows are recycled, with a ScanAdViewHolder kept in each view's tag.
		if (convertView == null) {
			holder = new ScanAdViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.plug_item_scane_ad, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.label = (TextView) convertView.findViewById(R.id.item_lable);
			holder.result = (TextView) convertView.findViewById(R.id.item_result);
			holder.uninstall = (TextView) convertView.findViewById(R.id.item_uninstall);
			convertView.setTag(holder);
		} else {
			holder = (ScanAdViewHolder) convertView.getTag();
		}
		holder.icon.setImageDrawable(info.icon);
		holder.label.setText(info.label);

		// Every "%" in found_some_ads becomes the ad count, then each ad name is appended with
		// ";". Two ads "A" and "B" give the text followed by "A;B;".
		StringBuffer sb = new StringBuffer(context.getString(R.string.found_some_ads).replace(
				"%", "" + info.adPackages.size()));
		for (String ad : info.adPackages) {
			sb.append(ad);
			sb.append(";");
		}
		holder.result.setText(sb.toString());

		// The listener is replaced on every bind, so a recycled row uninstalls the app it shows
		// now.
		holder.uninstall.setOnClickListener(new UninstallClickListener(this, info));
		return convertView;
	}

}
