/*
 * Feeds a ListView with rows for a list of ApkInfo items held by reference, so changes that other
 * code makes to that list show up after notifyDataSetChanged. getView reuses recycled rows through
 * an ApkItemHolder stored as the view tag. It then fills the icon, check mark, name, version, size
 * and install state from the item at that position.
 */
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

public class ApkAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Shared with the caller rather than copied; the fragment, the scan task and the delete task
	 * all add to or remove from this same list.
	 */
	List<ApkInfo> items;

	/**
	 * 构造函数，完成adapter参数的初始化工作。
	 * 
	 * @param context
	 * @param list
	 */
	public ApkAdapter(Context context, List<ApkInfo> list) {
		items = list;
		this.context = context;
	}
	
	public ApkInfo getApk(int index){
		return items.get(index);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getApk(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift when items are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApkItemHolder holder = null;
		// A null convertView means there is no row to recycle, so a row is inflated and its child
		// views are found once and kept in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plug_item_apk_manage, null);
			holder = new ApkItemHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.apk_icon);
			holder.check = (ImageView) convertView.findViewById(R.id.apk_check);
			holder.name = (TextView) convertView.findViewById(R.id.apk_name);
			holder.version = (TextView) convertView.findViewById(R.id.apk_version);
			holder.size = (TextView) convertView.findViewById(R.id.apk_size);
			holder.install = (TextView) convertView.findViewById(R.id.apk_install);
			convertView.setTag(holder);
		} else {
			holder = (ApkItemHolder) convertView.getTag();
		}
		
		final ApkInfo item = getApk(position);
		// Items without an icon fall back to the launcher drawable.
		holder.icon.setBackgroundDrawable(item.icon == null?context.getResources().getDrawable(R.drawable.asbg_launcher):item.icon);
		holder.check.setBackgroundResource(item.checked?R.drawable.lib_res_check_on:R.drawable.lib_res_chek_off);
		holder.name.setText(item.label);
		holder.version.setText(item.versionText);
		holder.size.setText(item.sizeText);
		// The install label and its text color both follow the installed flag.
		holder.install.setText(item.installed?R.string.installed:R.string.not_install);
		holder.install.setTextColor(context.getResources().getColor(item.installed?(R.color.plug_state_red):(R.color.plug_state_green)));

		return convertView;
	}

}
