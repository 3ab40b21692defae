package obtaza.main.plugs;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views so getView need not look them up again.
 */
public class ScanAdViewHolder {
	final ScanAdAdapter adapter;
	
	public ScanAdViewHolder(ScanAdAdapter adapter) {
		this.adapter = adapter;
	}
	/**
	 * 图标
	 */
	ImageView icon;
	/**
	 * 应用名
	 */
	TextView label;

	/**
	 * 扫描结果
	 */
	TextView result;
	/**
	 * 卸载
	 */
	TextView uninstall;
}
