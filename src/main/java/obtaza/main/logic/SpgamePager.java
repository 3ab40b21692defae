package obtaza.main.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.page.AppPackageItem;
import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.download.PageDao;
import obtaza.framework.download.PageDbHelper;
import obtaza.framework.view.Refreshable;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;
import obtaza.main.plugs.ApkManagerPlug;
import obtaza.main.plugs.AppShortcutPlug;
import obtaza.main.plugs.DataManagePlug;
import obtaza.main.plugs.RecommandPlug;
import obtaza.main.plugs.ScreenShotPlug;
import obtaza.main.view.MainPopView;

public class SpgamePager extends PageManager {
	private static SpgamePager instance;

	private SpgamePager() {
		super(BaseService.getInstance(), MainPopView.getInstance());
	}

	public static SpgamePager getInstance() {
		if (instance == null) {
			instance = new SpgamePager();
		}
		return instance;
	}

	String title;
	List<PageItem> pages;
	List<Refreshable> views;

	@Override
	public List<PageItem> getItems() {
		return pages;
	}

	public void loadPlugPage(Cursor c) {
		PageItem page = null;
		String packname = PageDao.getPackname(c);

		if (AppShortcutPlug.isShortcutPackage(packname)) {
			page = new AppShortcutPlug(this, context, pageView, c);
		} else if (packname.equals("apkmanager")) {
			page = new ApkManagerPlug(this, context, pageView, c);
		} else if (packname.equals("recommand")) {
			page = new RecommandPlug(this, context, pageView, c);
		} else if (packname.equals("datamnager")) {
			page = new DataManagePlug(this, context, pageView, c);
		} else if (packname.equals("screenshot")) {
			page = new ScreenShotPlug(this, context, pageView, c);
		} else if (SystemUtils.isBlank(PageDao.getApk(c))) {
			LogUtils.logDebug("Plug", "此插件没有找到类，也不是独立插件,name=" + packname);
		} else {
			LogUtils.logDebug("Plug", "the plug is normal plug,name=" + packname);
			page = new AppPackageItem(this, context, pageView, c);
		}
		if (page != null) {
			try {
				views.add(page);
			} catch (Exception e) {
			}
			pages.add(page);
		}
	}

	@Override
	public String getTitle() {

		if (title == null) {
			title = BaseService.getInstance().getString(
					R.string.pager_title_spgame);
		}
		return title;
	}

	@Override
	public String getSummary() {
		return "sgametools";
	}

	@Override
	public void loadData() {
		PageDbHelper dbHelper = PageDbHelper
				.getInstance(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		synchronized (db) {
			Cursor c = db.query("sbpage", null,
					"pageid=?",
					new String[] { String.valueOf(getPageId()) }, null, null,
					"pos");
			LogUtils.logDebug("PageManager", "cursor.getCount()" + c.getCount());
			int size = c.getCount();
			if (pages == null) {
				pages = new ArrayList<PageItem>(size);
			} else {
				pages.clear();
			}

			if (views == null) {
				views = new ArrayList<Refreshable>(size);
			} else {
				views.clear();
			}
			c.moveToFirst();
			do {
				LogUtils.logDebug("PageManager", " pos="
						+ c.getString(c
								.getColumnIndex("pos"))
						+ " label="
						+ c.getString(c
								.getColumnIndex("packname"))
						+ ",show="
						+ c.getString(c
								.getColumnIndex("packname")));
				loadPlugPage(c);
			} while (c.moveToNext());
			c.close();
			db.close();
		}
	}

	@Override
	public void reload() {
		for (Refreshable v : views) {
			v.refresh();
		}
	}

	public int getSlotKey() {
		return 0x0;
	}

	public int getPageId() {
		return 1;
	}

	@Override
	public int getLayoutType() {
		return 0;
	}

}
