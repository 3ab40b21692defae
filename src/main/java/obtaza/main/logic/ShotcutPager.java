package obtaza.main.logic;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.weltedex.master.R;

import obtaza.framework.page.AppPackageItem;
import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.download.PageConfig;
import obtaza.framework.download.PageDao;
import obtaza.framework.download.PageDbHelper;
import obtaza.framework.view.Refreshable;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;
import obtaza.main.view.MainPopView;

public class ShotcutPager extends PageManager {

	private List<PageItem> cachedPages;

	private Map<Float, PageItem> pagesByPosition;

	private List<Refreshable> views;

	private static ShotcutPager instance;

	private ShotcutPager() {
		super(BaseService.getInstance(), MainPopView.getInstance());
	}

	public static void saveShotcut(Context context, PageItem page, float pos) {
		SQLiteDatabase db = PageDbHelper.getInstance(
				context).getWritableDatabase();
		ContentValues values = PageDao.toValues(page);
		int row = db.update("shotcut", values,
				"pos=?",
				new String[] { String.valueOf(pos) });
		LogUtils.logDebug("PageManager", "home, updateDatabase,row=" + row);
		if (row < 1) {
			db.insert("shotcut", null, values);
		}
		db.close();
	}

	public static ShotcutPager getInstance() {
		if (instance == null) {
			instance = new ShotcutPager();
		}
		return instance;
	}

	@Override
	public List<PageItem> getItems() {
		if (cachedPages == null) {
			cachedPages = new ArrayList<PageItem>(9);
		} else {
			cachedPages.clear();
		}
		for (int i = 0; i < 9; i++) {
			cachedPages.add(pagesByPosition.get(1.0f * i));
		}
		return cachedPages;
	}

	public PageItem createEmptyPage(float pos) {
		return new EmptyShotcutPage(this, this, context, pageView,
				0, pos, true, "", "", "", "", 0, "");
	}

	public void putPage(float oldPos, PageItem page) {
		views.remove(pagesByPosition.remove(oldPos));
		views.add(page);
		pagesByPosition.put(oldPos, page);
	}

	public void loadShotcutPage(Cursor c) {

		String packName = PageDao.getPackname(c);

		LogUtils.logDebug("PageManager", "page manager home ,packname=" + packName);
		WelteDexPage pmp = WelteDexPage.getInstance();
		SpgamePager gmp = SpgamePager.getInstance();
		PageItem page = null;
		float pos = PageDao.getPos(c);

		if (SystemUtils.isBlank(packName)) {
			page = createEmptyPage(pos);
		} else if (SystemUtils.containsString(PageConfig.pagePackages, packName)) {
			// find plug from spgame
			page = findItem(gmp.getItems(), packName);
		} else if (SystemUtils.containsString(PageConfig.pageKeys, packName)) {
			// find plug from sb殿

			page = findItem(pmp.getItems(), packName);
		} else if (SystemUtils.isBlank(PageDao.getApk(c))) {
			try {
				context.getPackageManager().getApplicationInfo(
						packName, 0);
				LogUtils.logDebug("Plug", "此插件没有找到类，是应用程序,name=" + packName);
				page = new AppPackageItem(this, context, pageView, c);
			} catch (PackageManager.NameNotFoundException e) {
				LogUtils.logDebug("Plug", "此插件没有找到类，也不是独立插件,name=" + packName);
				page = createEmptyPage(pos);
			}
		} else {
			LogUtils.logDebug("Plug", "the plug is normal plug,name=" + packName);
			page = new AppPackageItem(this, context, pageView, c);
		}
		if (page != null) {
			try {
				views.add(page);
			} catch (Exception e) {

			}
			pagesByPosition.put(pos, page);
		}

	}

	@Override
	public String getTitle() {
		return context.getString(R.string.pager_title_shotcut);
	}

	@Override
	public String getSummary() {
		return "PageManagerShotcut";
	}

	@Override
	public void loadData() {
		if (pagesByPosition == null) {
			pagesByPosition = new HashMap<Float, PageItem>(9);
		} else {
			pagesByPosition.clear();
		}

		if (views == null) {
			views = new ArrayList<Refreshable>(9);
		} else {
			views.clear();
		}

		SQLiteDatabase db = PageDbHelper.getInstance(
				context).getReadableDatabase();

		PageDao.createTable("shotcut", db);

		Cursor c = db.query("shotcut", null, null, null,
				null, null, "pos");
		if (c.getCount() == 0) {
			for (int pos = 0; pos < 9; pos++) {
				PageItem page = createEmptyPage(pos);
				pagesByPosition.put(pos * 1.0f, page);
				saveShotcut(context, page, pos);
			}
		} else {
			c.moveToFirst();
			do {

				loadShotcutPage(c);
			} while (c.moveToNext());
		}

		c.close();
		db.close();
	}

	@Override
	public void reload() {
		if (views != null) {
			for (Refreshable v : views) {
				v.refresh();
			}
		}
	}

	@Override
	public int getLayoutType() {
		return 1;
	}

	public Map<Float, PageItem> getPagesByPosition() {
		return pagesByPosition;
	}

}
