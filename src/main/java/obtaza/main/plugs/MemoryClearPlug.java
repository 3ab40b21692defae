/*
 * Menu item that starts a memory clean: each press queues a new KillProcessTask with BaseService.
 * Its package-private fields hold state that the task fills in and reads: this app's package, the
 * spared other package, the activity manager and the available memory before the run. The listener
 * is told when a run ends.
 */
package obtaza.main.plugs;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.LogUtils;

/**
 * 清理内存插件.
 */
public class MemoryClearPlug extends LocalPageItem {
	public MemoryClearPlug(PageManager manager, Context context, ViewToggle view, Cursor cursor) {
		super(manager, context, view, cursor);
	}

	/**
	 * Set by the task before killing and compared with the reading taken afterwards.
	 */
	public long memoryBefore;
	String ownPackage;
	String otherPackage;
	ActivityManager activityManager;
	MemoryClearCallback listener;

	@Override
	protected void init() {
		setIcon(resources.getDrawable(R.drawable.sb_clear_memory));
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> adapter) {
		LogUtils.logDebug("Plug", "start clear memory!!!");
		BaseService.registerTask(new KillProcessTask(this));
	}

	public void setListener(MemoryClearCallback listener) {
		this.listener = listener;
	}
}
