/*
 * When its item is pressed, hides the toggle view and opens the data-cleaning ScanFragment in
 * MainFragmentActivity. The fragment is created once, given the context, and reused on every later
 * press.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.database.Cursor;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.framework.view.ViewToggle;
import obtaza.main.plugs.datamanage.ScanFragment;

/**
 * 数据清理.
 *
 */
public class DataManagePlug extends LocalPageItem {
	
	ScanFragment dataFragment;
	
	/**
	 * 构造函数
	 * @param manager
	 * @param context
	 * @param view
	 * @param cursor
	 */
	public DataManagePlug(PageManager manager, Context context, ViewToggle view, Cursor cursor) {
		super(manager, context, view, cursor);
	}
	
	@Override
	protected void init() {
		setIcon(resources.getDrawable(R.drawable.sb_data_manage));
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> adapter) {
		if(dataFragment == null){
			dataFragment = new ScanFragment();
			dataFragment.setContext(context);
		}
		view.setVisible(false);
		MainFragmentActivity.start(context, dataFragment);
	}
}
