/*
 * Caches the row child views that DataItemAdapter.getView looks up once per inflated row.
 */
package obtaza.main.plugs.datamanage;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder
{
	final DataItemAdapter adapter;

	public ViewHolder(DataItemAdapter adapter)
	{
		this.adapter = adapter;
	}

	ImageView	icon;
	ImageView	check;
	TextView	name;
	TextView	size;
	TextView	version;
}
