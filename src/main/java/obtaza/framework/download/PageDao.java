package obtaza.framework.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.PageItem;
import obtaza.lib.ConfigPrefs;

public class PageDao implements PageConfig {

	/**
	 * A null context falls back to the running BaseService instance.
	 */
	public static final int getPagerVersion(Context context) {
		context = context == null ? BaseService.getInstance() : context;
		return ConfigPrefs.getConfigInt(context, "pager", "version");
	}
	
	/**
	 * Each cursor accessor needs its column in the query result; otherwise getColumnIndex returns
	 * -1.
	 */
	public static final int getPageId(Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex("pageid"));
	}
	
	public static final void setPagerVersion(Context context, int version) {
		context = context == null ? BaseService.getInstance() : context;
		ConfigPrefs.saveConfigInt(context, "pager", "version", version);
	}

	public static final void createPageTable(SQLiteDatabase db) {

		createTable("sbpage", db);

	}

	/**
	 * Deletes every row of table but always inserts into sbpage. Switch rows get pageid 0 and
	 * feature rows pageid 1; pos is the array index. The shared database is closed at the end.
	 */
	public static final void resetPages(Context context, String table) {
		SQLiteDatabase db = PageDbHelper.getInstance(context)
				.getWritableDatabase();
		// 清除已往
		db.delete(table, null, null);

		// pageKeys, pageLinks, pageNameRes and pageHintRes are read at the same index, so their
		// lengths must match.
		final int size = pageKeys.length;
		for (int i = 0; i < size; i++) {
			final ContentValues values = buildValues(0, i, true, context.getString(pageNameRes[i]), "", pageKeys[i], pageLinks[i], String.valueOf(10), context.getString(pageHintRes[i]));
			db.insert("sbpage", null, values);

		}
		
		// pagePackages, pageNotes, pageTitleRes and pageIntroRes share one index in the same way.
		final int count = pagePackages.length;
		for (int i = 0; i < count; i++) {
			final ContentValues values = buildValues(1, i, true, context.getString(pageTitleRes[i]), "", pagePackages[i], pageNotes[i], String.valueOf(10), context.getString(pageIntroRes[i]));
			db.insert("sbpage", null, values);
		}

		db.close();
	}

	public static final void createTable(String table, SQLiteDatabase db) {
		// table is pasted into the SQL, so it must be a plain identifier. The column "lable" is
		// spelled this way everywhere, and the accessors depend on it.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " ("
				+ "pageid" + " INTEGER, " 
				+ "pos" + " TEXT, "
				+ "show" + " REAL,"
				+ "lable" + " TEXT, "
				+ "icon" + " TEXT, "
				+ "packname" + " TEXT, "
				+ "apk" + " TEXT, "
				+ "ver" + " INTEGER, "
				+ "intro" + " TEXT)");
	}
	/**
	 * pos is stored as the text of a float, so 3 becomes "3.0". Ordering by pos is therefore
	 * textual: "10.0" sorts before "2.0". show is stored as 1 or 0.
	 */
	public static ContentValues buildValues(int page_id, float pos, boolean show,
			String lable, String icon, String packname, String apk, String ver,
			String intro) {
		ContentValues values = new ContentValues();
		values.put("pageid", page_id);
		values.put("pos", String.valueOf(pos));
		values.put("show", show);
		values.put("lable", lable);
		values.put("icon", icon);
		values.put("packname", packname);
		values.put("apk", apk);
		values.put("ver", ver);
		values.put("intro", intro);
		return values;
	}
	
	/**
	 * sortWeight goes to pos and enabled goes to show. Readers must map them back the
	 * same way.
	 */
	public static ContentValues toValues(PageItem item) {
		ContentValues values = new ContentValues();
		values.put("pageid", item.pageId);
		values.put("pos", String.valueOf(item.getSortWeight()));
		values.put("show", item.isEnabled());
		values.put("lable", item.title);
		values.put("icon", item.iconUrl);
		values.put("packname", item.packageName);
		values.put("apk", item.apkUrl);
		values.put("ver", item.versionCode);
		values.put("intro", item.intro);
		return values;
	}
	
	/**
	 * Returns true whenever update returns, even when no row has this packname. A helper not yet
	 * created falls back to BaseService.
	 */
	public static boolean setPageShow(String packname, boolean show) {
		final SQLiteDatabase db = PageDbHelper.
				getInstance(null).getWritableDatabase();
		synchronized (db) {
			final ContentValues values = new ContentValues();
			values.put("show", show);
			return db.update("sbpage", values, "packname=?", new String[] {packname}) >= 0;
		}
	}
	
	public static final float getPos(Cursor cursor) {
		// Throws if the stored text is not a number.
		return Float.valueOf(cursor.getString(cursor.getColumnIndex("pos")));
	}
	
	/**
	 * Ignores table and counts the rows of sbpage; the ordering does not affect the count. Closes
	 * the shared database.
	 */
	public static final int countPages(Context context, String table) {
		final SQLiteDatabase db  = PageDbHelper.
				getInstance(context).getWritableDatabase();
		final Cursor cursor = db.query("sbpage", null, null, null, null, null, "pos");
		final int result = cursor.getCount();
		cursor.close();
		db.close();
		return result;
	}
	
	public static final boolean getShow(Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex("show")) > 0;
	}
	
	public static final String getLabel(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("lable"));
	}
	
	public static final String getIcon(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("icon"));
	}
	
	public static final String getPackname(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("packname"));
	}
	
	public static final String getApk(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("apk"));
	}
	
	public static final int getVer(Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex("ver"));
	}
	
	public static final String getIntro(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("intro"));
	}
}
