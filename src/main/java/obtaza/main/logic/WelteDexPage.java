package obtaza.main.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.download.PageDbHelper;
import obtaza.framework.download.PageDao;
import obtaza.framework.page.AppPackageItem;
import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.Refreshable;
import obtaza.framework.view.RefreshSource;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;
import obtaza.main.plugs.BrightnessPlug;
import obtaza.main.plugs.KeyLockPlug;
import obtaza.main.plugs.LockScreenPlug;
import obtaza.main.plugs.MemoryClearPlug;
import obtaza.main.plugs.MusicPlug;
import obtaza.main.plugs.NetworkPlug;
import obtaza.main.plugs.ScanAdPlug;
import obtaza.main.plugs.TaskManagerPlug;
import obtaza.main.plugs.WifiPlug;
import obtaza.main.view.MainPopView;

/**
 * Manager for the tools page. A single lazily created instance holds the plug items built from the
 * "sbpage" rows that have page id 0.
 */
public class WelteDexPage extends PageManager {
	private static WelteDexPage instance;

	String title;
	private List<PageItem> plugs;
	private List<Refreshable> plugViews;
	int layoutType = 1;

	private WelteDexPage() {
		super(BaseService.getInstance(), MainPopView.getInstance());
	}

	/**
	 * Creates the one instance on first call. The null check is not synchronized, so callers are
	 * expected to come from a single thread.
	 */
	public static WelteDexPage getInstance() {
		if (instance == null) {
			instance = new WelteDexPage();
		}
		return instance;
	}

	public int getPageId() {
		return 0;
	}

	@Override
	public List<PageItem> getItems() {
		return plugs;
	}

	/**
	 * Builds the item for the row the cursor is on, choosing the class by its packname. Known
	 * names get built-in plugs. Any other name becomes an AppPackageItem only when the row has a
	 * non-blank apk; otherwise the row is logged and skipped.
	 */
	public void addPlug(Cursor cursor) {
		PageItem plug = null;
		String packname = PageDao.getPackname(cursor);
		if (packname.equals("23g")) {
			plug = new NetworkPlug(this, context, pageView, cursor);

			plugViews.add((RefreshSource) plug);
		} else if (packname.equals("brightness")) {
			plug = new BrightnessPlug(this, context, pageView, cursor);

			plugViews.add((RefreshSource) plug);
		} else if (packname.equals("clearmemory")) {
			plug = new MemoryClearPlug(this, context, pageView, cursor);
		} else if (packname.equals("lockkey")) {
			plug = new KeyLockPlug(this, context, pageView, cursor);
		} else if (packname.equals("lockscreen")) {
			plug = new LockScreenPlug(this, context, pageView, cursor);

			plugViews.add((RefreshSource) plug);
		} else if (packname.equals("music")) {
			plug = new MusicPlug(this, context, pageView, cursor);

			plugViews.add((RefreshSource) plug);
		} else if (packname.equals("scanead")) {
			plug = new ScanAdPlug(this, context, pageView, cursor);
		} else if (packname.equals("wifi")) {
			plug = new WifiPlug(this, context, pageView, cursor);
			plugViews.add((RefreshSource) plug);
		} else if (packname.equals("task_process")) {
			plug = new TaskManagerPlug(this, context, pageView, cursor);
		}
		else {
			if (SystemUtils.isBlank(PageDao.getApk(cursor))) {
				LogUtils.logDebug("Plug", "此插件没有找到类，也不是独立插件,name=" + packname);
			} else {
				LogUtils.logDebug("Plug", "the plug is normal plug,name="
						+ packname);
				plug = new AppPackageItem(this, context, pageView, cursor);
			}
		}
		// An item that does not implement Refreshable throws ClassCastException here, which is
		// swallowed. Such an item is still added to plugs but never to plugViews.
		if (plug != null) {
			try {
				plugViews.add((Refreshable) plug);
			} catch (Exception e) {
			}
			plugs.add(plug);
		} else {
			LogUtils.logDebug("Plug", "sys tools,the plug is null,name="
					+ packname);
		}
	}

	@Override
	public String getTitle() {
		if (title == null) {
			title = context.getString(R.string.pager_title_weltedex);
		}
		return title;
	}


	@Override
	public int getLayoutType() {
		return 2;
	}

	@Override
	public String getSummary() {
		return "weltedex";
	}

	/**
	 * Rebuilds plugs and plugViews from this page's rows, ordered by the pos column, so list order
	 * follows pos. Existing lists are cleared rather than replaced, so holders of the old
	 * references see the new contents.
	 */
	@Override
	public void loadData() {
		PageDbHelper dh = PageDbHelper.getInstance(context);
		SQLiteDatabase database = dh.getWritableDatabase();
		// Locks on the returned database object, so only loads that get the same object are
		// serialized.
		synchronized (database) {
			Cursor cursor = database.query("sbpage", null,
					"pageid=?", new String[] { String.valueOf(getPageId()) },
					null, null, "pos");
			LogUtils.logDebug("PageManager", "weltedex, cursor.getCount()"
					+ cursor.getCount());
			int count = cursor.getCount();
			if (plugs == null) {
				plugs = new ArrayList<PageItem>(count);
			} else {
				plugs.clear();
			}
			if (plugViews == null) {
				plugViews = new ArrayList<Refreshable>(count);
			} else {
				plugViews.clear();
			}

			cursor.moveToFirst();
			do {
				LogUtils.logDebug(
						"PageManager",
						" pos="
								+ cursor.getString(cursor
										.getColumnIndex("pos"))
								+ " label="
								+ cursor.getString(cursor.getColumnIndex("packname"))
								+ ",show="
								+ cursor.getString(cursor
										.getColumnIndex("packname")));
				addPlug(cursor);
			} while (cursor.moveToNext());
			cursor.close();
			database.close();

		}
	}

	/**
	 * Refreshes only the plugs registered in plugViews. Other items are left as they are.
	 */
	@Override
	public void reload() {
		if (plugViews != null) {
			for (Refreshable rf : plugViews) {
				rf.refresh();
			}
		}
	}

	public int getSlotKey() {
		return 1;
	}
}
