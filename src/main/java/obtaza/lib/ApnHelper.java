package obtaza.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ApnHelper {
	/**
	 * Returns the body stream only for HTTP 200; any other status yields null, so callers must
	 * check before reading. The caller must close the returned stream.
	 */
	public static InputStream openNetStream(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url)
				.openConnection();
		// Only the connect phase is limited, to five seconds.
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");
		InputStream inStream = null;
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			LogUtils.logDebug("apis", "getNetStream success!!");
			inStream = conn.getInputStream();
		} else {
			LogUtils.logDebug("apis",
					"getNetStream faile,code is " + conn.getResponseCode());
		}
		return inStream;
	}

	/**
	 * Calls the hidden getMobileDataEnabled by reflection, so a missing method shows up as
	 * NoSuchMethodException at run time.
	 */
	public static boolean getMobileDataEnabled(ConnectivityManager cm)
			throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		return (Boolean) cm.getClass()
				.getMethod("getMobileDataEnabled").invoke(cm);
	}

	public static Object setMobileData(Context context, ConnectivityManager cm, boolean isEnable) throws IllegalAccessException,
																						 NoSuchMethodException, InvocationTargetException
	{
		try {
			return cm.getClass().getMethod("setMobileDataEnabled", boolean.class).invoke(cm, isEnable);
		} catch (NoSuchMethodException e) {
			// API 21 took the switch to TelephonyManager, whose state getMobileDataEnabled reads.
			((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(isEnable);
			return null;
		}
	}

	/**
	 * Reads the whole stream into memory in 1 KB chunks and closes it. An empty stream gives a
	 * zero-length array.
	 */
	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		while (true) {
			int rc = in.read(buffer);
			if (rc == -1)
				break;
			outStream.write(buffer, 0, rc);
		}
		outStream.close();
		in.close();
		return outStream.toByteArray();
	}

	private static Uri carriersUri = Uri.parse("content://telephony/carriers");

	/**
	 * Keeps only rows whose "current" column is neither null nor the text "null". A null cursor
	 * gives an empty list.
	 */
	private static List<ApnEntry> queryApns(Context context) {
		String[] projection = { "_id,apn,type,current" };
		Cursor cursor = context.getContentResolver().query(carriersUri,
				projection, null, null, null);
		List<ApnEntry> entries = new ArrayList<ApnEntry>();
		while (cursor != null && cursor.moveToNext()) {
			String current = cursor.getString(cursor.getColumnIndex("current"));
			if (current != null && !current.equals("null")) {
				ApnEntry entry = new ApnEntry();
				entry.rowId = cursor.getString(cursor.getColumnIndex("_id"));
				entry.apn = cursor.getString(cursor.getColumnIndex("apn"));
				entry.type = cursor.getString(cursor.getColumnIndex("type"));
				entries.add(entry);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return entries;
	}

	/**
	 * Disabling appends "mdb" to the normalized apn and type, and enabling writes the normalized
	 * names back. For example, "default" becomes "defaultmdb", which normalizes back to "default",
	 * so suffixes never stack.
	 */
	public static void setApnEnabled(Context context, boolean enabled) {
		List<ApnEntry> entries = queryApns(context);
		for (ApnEntry entry : entries) {
			ContentValues cv = new ContentValues();
			if (enabled) {
				cv.put("apn", ApnTypes.normalizeApnType(entry.apn));
				cv.put("type", ApnTypes.normalizeApnType(entry.type));
			} else {
				cv.put("apn", ApnTypes.normalizeApnType(entry.apn) + "mdb");
				cv.put("type", ApnTypes.normalizeApnType(entry.type) + "mdb");
			}
			context.getContentResolver().update(carriersUri,
					cv, "_id=?", new String[] { entry.rowId });
		}
	}

	/**
	 * Reports disabled as soon as any current APN name ends in "mdb". With no current rows it
	 * reports enabled.
	 */
	public static boolean isApnEnabled(Context context) {
		List<ApnEntry> entries = queryApns(context);
		for (ApnEntry entry : entries) {
			if (entry.apn.endsWith("mdb")) {
				return false;
			}
		}
		return true;
	}

}
