/*
 * Stores up to three account-name and password pairs per package name in one SQLite table whose
 * rows are matched by the packname column. saveAccounts writes the first three maps of a list into
 * slots acc1/pw1 to acc3/pw3, then inserts a row or updates the existing one. loadAccounts and
 * countAccounts read those slots back and skip any slot whose name is blank. loadAccounts and
 * saveAccounts go through the lazily built shared helper from getInstance and close the database
 * when done, while countAccounts works on a database the caller passes in.
 */
package org.weltedex.quicklogin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountDatabase extends SQLiteOpenHelper {
	/**
	 * Shared helper, created on the first getInstance call and then reused.
	 */
	private static AccountDatabase instance;

	/**
	 * Counts the non-blank name slots over every row matching packageName, so one row with names
	 * in acc1 and acc3 yields 2. The caller owns db, and it is not closed here.
	 */
	public static int countAccounts(SQLiteDatabase db, String packageName) {
		Cursor cursor = db.query("accounts", null, "packname=?",
				new String[] { packageName }, null, null, null);
		cursor.moveToFirst();
		int result = 0;
		// On an empty result moveToFirst leaves no current row, so the count check guards the
		// loop. The loop then steps with isLast and moveToNext so each row is read once.
		if (cursor.getCount() > 0) {
			while (true) {
				if (!CommonUtils.isEmpty(getColumnString(cursor, "acc1"))) {
					result++;
				}
				if (!CommonUtils.isEmpty(getColumnString(cursor, "acc2"))) {
					result++;
				}
				if (!CommonUtils.isEmpty(getColumnString(cursor, "acc3"))) {
					result++;
				}
				if (cursor.isLast()) {
					break;
				}
				cursor.moveToNext();
			}
		}
		cursor.close();
		return result;
	}

	public static final String getColumnString(Cursor c, String name) {
		// getColumnIndex returns -1 for an unknown column, so name must be one of the table's
		// columns.
		return c.getString(c.getColumnIndex(name));
	}

	/**
	 * Returns null when the name column is null or blank so callers can drop empty slots.
	 * Otherwise it returns a map with keys acc and pw, where pw may be null.
	 */
	private static final Map<String, String> readAccount(Cursor cursor,
			String acc, String pw) {
		String name = getColumnString(cursor, acc);
		if (CommonUtils.isEmpty(name)) {
			return null;
		}
		final Map<String, String> map = new HashMap<String, String>();
		map.put("acc", name);
		map.put("pw", getColumnString(cursor, pw));
		return map;
	}

	/**
	 * A null ctx falls back to the running MainService, so that service must already be created.
	 * ctx matters only on the call that builds the helper.
	 */
	public static AccountDatabase getInstance(Context ctx) {
		if (instance == null) {
			if (ctx == null) {
				ctx = MainService.getInstance();
			}
			instance = new AccountDatabase(ctx, "quicklogin.db", null, 1);
		}
		return instance;
	}

	public static void loadAccounts(List<Map<String, String>> list,
			String packageName) {
		SQLiteDatabase db = getInstance(null).getWritableDatabase();
		Cursor cursor = db.query("accounts", null, "packname=?",
				new String[] { packageName }, null, null, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			while (true) {
				final Map<String, String> acc1 = readAccount(cursor, "acc1",
						"pw1");
				if (acc1 != null) {
					list.add(acc1);
				}
				final Map<String, String> acc2 = readAccount(cursor, "acc2",
						"pw2");
				if (acc2 != null) {
					list.add(acc2);
				}
				final Map<String, String> acc3 = readAccount(cursor, "acc3",
						"pw3");
				if (acc3 != null) {
					list.add(acc3);
				}
				if (cursor.isLast()) {
					break;
				}
				cursor.moveToNext();
			}
		}
		cursor.close();
		// The database is closed after each load, so the next call reopens it through
		// getWritableDatabase.
		db.close();
	}

	public static void saveAccounts(List<Map<String, String>> list,
			String packageName) {
		SQLiteDatabase db = getInstance(null).getWritableDatabase();
		String[] selectionArgs = new String[] { packageName };
		ContentValues vals = new ContentValues();
		vals.put("packname", packageName);
		int size = list.size();
		// All three slots are always written. A one-map list fills acc1/pw1 and sets slots 2 and 3
		// to empty strings, which clears older entries. Maps after the third are ignored.
		for (int i = 0; i < 3; i++) {
			String accountName = "acc1";
			String passwordName = "pw1";
			Map<String, String> map = null;
			if (i < size) {
				map = list.get(i);
			}

			switch (i) {
			case 0:
				accountName = "acc1";
				passwordName = "pw1";
				break;
			case 1:
				accountName = "acc2";
				passwordName = "pw2";
				break;
			case 2:
				accountName = "acc3";
				passwordName = "pw3";
				break;
			}

			String accvalue = "";
			String pwvalue = "";
			if (map != null) {
				// A map with no acc or pw key puts null into that column.
				accvalue = map.get("acc");
				pwvalue = map.get("pw");
			}

			Log.d("account", "packname=" + packageName + ",name="
					+ accountName + ",password=" + passwordName
					+ ",name value=" + accvalue);

			vals.put(accountName, accvalue);
			vals.put(passwordName, pwvalue);
		}

		// The query only decides between insert and update. The update rewrites every row with
		// this packname.
		Cursor cursor = db.query("accounts", null, "packname=?", selectionArgs,
				null, null, null);
		if (cursor.getCount() == 0) {
			db.insert("accounts", null, vals);
		} else {
			db.update("accounts", vals, "packname=?", selectionArgs);
		}
		cursor.close();
		db.close();
	}

	public AccountDatabase(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// packname has no unique constraint, so a package can have several rows; both readers
		// visit each of them.
		db.execSQL("CREATE TABLE IF NOT EXISTS accounts (packname TEXT, acc1 TEXT, pw1 TEXT, acc2 TEXT, pw2 TEXT, acc3 TEXT, pw3 TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
