/*
 * Stores pending device statistics in the statistics table of AGMaster.db, schema version 4,
 * through one lazily created helper that the static methods share. saveStatistic inserts one row,
 * loadStatistics reads every row back as DeviceInfo objects, and clearStatistics deletes them
 * after an upload succeeds. On first open, tables are created from the column classes listed in
 * CollectionColumns.TABLES.
 */
package org.pridavio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.pridavio.util.DataBaseColumns;

class StatisticsDatabase extends SQLiteOpenHelper {


	/**
	 * Created by the first getDatabase call with that call's Context, then reused by every later
	 * call.
	 */
	private static StatisticsDatabase instance;
	

	private StatisticsDatabase(Context context) {
		super(context, "AGMaster.db", null, 4);
	}

	/**
	 * 加载上传的数据
	 */
	static List<DeviceInfo> loadStatistics(Context context) {
		SQLiteDatabase db = getDatabase(context);
		String sql = "select * from statistics";
		Cursor cursor = db.rawQuery(sql, new String[]{});
		// An empty table returns null rather than an empty list, so callers must check for null.
		if (cursor != null && cursor.getCount() > 0) {
			List<DeviceInfo> list = new ArrayList<DeviceInfo>();
			while (cursor.moveToNext()) {
				DeviceInfo deviceInfo = new DeviceInfo();
				deviceInfo.useTime = cursor.getString(cursor.getColumnIndex("time"));
				deviceInfo.deviceLanguage = cursor.getString(cursor.getColumnIndex("language"));
				deviceInfo.softVersion = cursor.getString(cursor.getColumnIndex("version"));
				deviceInfo.imei = cursor.getString(cursor.getColumnIndex("device_no"));
				// Null columns become the 未知 placeholder, so every returned field is non-null.
				if (deviceInfo.imei == null) {
					deviceInfo.imei = "未知";
				}
				if (deviceInfo.useTime == null) {
					deviceInfo.useTime = "未知";
				}
				if (deviceInfo.softVersion == null) {
					deviceInfo.softVersion = "未知";
				}
				if (deviceInfo.deviceLanguage == null) {
					deviceInfo.deviceLanguage = "未知";
				}
				list.add(deviceInfo);
			}
			cursor.close();
			return list;
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}
	
	/**
	 * 保存上传数据
	 */
	static boolean saveStatistic(Context context, DeviceInfo deviceInfo) {
		SQLiteDatabase db = getDatabase(context);
		Cursor cursor = db.rawQuery("select * from statistics", new String[]{});
		cursor.moveToFirst();
		
		ContentValues cv = new ContentValues();
		cv.put("device_no", deviceInfo.imei);
		cv.put("time", deviceInfo.useTime);
		cv.put("language", deviceInfo.deviceLanguage);
		cv.put("version", deviceInfo.softVersion);
		long result = db.insert("statistics", null, cv);
		cursor.close();
		// Closes the shared connection; the next getWritableDatabase on the same helper opens it
		// again.
		db.close();
		// insert returns -1 on failure, so true means a row id was assigned.
		return result >= 0;
	}
	
	static int clearStatistics(Context context) {
		SQLiteDatabase db = getDatabase(context);
		// Returns the number of rows removed; a null where clause deletes every row.
		return db.delete("statistics", null, null);
	}
	
	private static SQLiteDatabase getDatabase(Context context) {
		if (instance == null) {
			instance = new StatisticsDatabase(context);
		}
		return instance.getWritableDatabase();
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// An empty prefix selects each column class's own create statement.
		createTables(db, "");
		
	}

	/**
	 * Existing tables are left as they are when the version rises.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * 创建表
	 * @param ifNotExists 为空时执行各表的建表语句，否则执行该前缀加表名的语句
	 */
	public void createTables(SQLiteDatabase db, String ifNotExists) {
		Class<? extends DataBaseColumns>[] clazzs = DataBaseColumns.loadClasses(CollectionColumns.TABLES);
		for (int i = 0; i < clazzs.length; i++) {
			try {
				DataBaseColumns dbColumn = clazzs[i].newInstance();
				// Otherwise the prefix is joined directly to the table name, e.g. prefix "DROP
				// TABLE " with table t runs "DROP TABLE t".
				if (TextUtils.isEmpty(ifNotExists)) {
					String sqlString = dbColumn.getCreateSql();
					Log.d("xltest", "operateTable,sqlString=" + sqlString);
					db.execSQL(sqlString);	
				}
				else {
					StringBuilder sb = new StringBuilder();
					sb.append(ifNotExists).append(dbColumn.getTableName());
					db.execSQL(sb.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


}
