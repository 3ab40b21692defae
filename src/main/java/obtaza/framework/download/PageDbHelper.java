package obtaza.framework.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import obtaza.framework.page.BaseService;

public class PageDbHelper extends SQLiteOpenHelper {
	private static PageDbHelper instance;

	private PageDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static PageDbHelper getInstance(Context context) {
		// The first context passed, or BaseService when it is null, is kept for the whole process.
		// Later contexts are ignored.
		if (instance == null) {
			context = context == null ? BaseService.getInstance() : context;
			// Schema version 1. onUpgrade does nothing, so raising the version keeps the existing
			// table as it is.
			instance = new PageDbHelper(context, "sbpage.db", null, 1);
		}
		return instance;
	}

	/**
	 * 创建页面表
	 * */
	@Override
	public void onCreate(SQLiteDatabase db) {
		PageDao.createPageTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
