/*
 * Caches the child views of one inflated APK row, so ApkAdapter.getView looks them up once per row
 * instead of on every bind.
 */
package obtaza.main.plugs;

import android.widget.ImageView;
import android.widget.TextView;

public class ApkItemHolder {
	public ApkItemHolder(ApkAdapter adapter) {
		this.adapter = adapter;
	}
	final ApkAdapter adapter;
	ImageView icon;
	ImageView check;
	TextView name;
	TextView version;
	TextView size;
	TextView install;
}
