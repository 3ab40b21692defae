package obtaza.main.plugs;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.LogUtils;

/**
 * 扫描广告插件。<br>
 * 当用户点击此插件时，将创建广告扫描界面并把当前上下文传递给它。<br>
 * 注意：只有当用户点击此插件时，广告扫描界面才会被实例化。
 * 
 */
public class ScanAdPlug extends LocalPageItem {
	/**
	 * 广告扫描界面
	 */
	AdScanFragment scanManager;

	static AsyncTask scanTask;

	/**
	 * 创建一个新的广告扫描插件
	 * 
	 */
	public ScanAdPlug(PageManager manager, Context context, ViewToggle toggle,
			Cursor cursor) {
		super(manager, context, toggle, cursor);
	}

	@Override
	protected void init() {
		setIcon(resources.getDrawable(R.drawable.sb_scane_ad));
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> adapter) {
		// The fragment is created on the first tap and reused afterwards, so its state carries
		// over between launches from this item.
		if (scanManager == null) {
			scanManager = new AdScanFragment();
			scanManager.setContext(context);
		}
		LogUtils.logDebug("Plug", "scane manager plug packname = " + packageName);

		// The panel is hidden before the scan screen starts.
		view.setVisible(false);
		MainFragmentActivity.start(context, scanManager);
	}

}
