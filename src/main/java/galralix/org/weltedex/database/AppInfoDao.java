/*
 * Stores and reads backup records in the appinfo table of the database from AppDbHelper. One
 * instance and one helper are created on the first getInstance call and then shared; each method
 * opens the database, runs one statement or query and closes it before returning. Read methods
 * turn the stored millisecond time into text: a time of day for backups made today, otherwise a
 * date, both in the device's locale formats.
 */
package galralix.org.weltedex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.util.ArrayList;
import java.util.List;

import galralix.org.weltedex.model.AppInfo;

public class AppInfoDao {
    private static AppInfoDao instance = null;
    private static AppDbHelper dbHelper = null;
    private static Context context = null;

    private AppInfoDao(Context context) {
    }

    /**
     * Only the first call's context is kept; later arguments are ignored.
     */
    public static AppInfoDao getInstance(Context appContext) {
        if (instance == null) {
            context = appContext;
            instance = new AppInfoDao(appContext);
            dbHelper = new AppDbHelper(appContext);
        }
        return instance;
    }

    /**
     * Removes every row with this file name; SQLite matches darfilename to the darFilename column
     * because column names ignore case.
     */
    public void deleteByDarFilename(String darfilename) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "delete from appinfo  where darfilename=?  ";
        if (db.isOpen()) {
            db.execSQL(sql, new String[]{darfilename});
            db.close();
        }
    }

    /**
     * Stores the current time in milliseconds as the record's time; label, icon, backup count and
     * timeText are not stored.
     */
    public void insert(AppInfo appInfo) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("package", appInfo.getPackageName());
        cv.put("dataDir", appInfo.getDataDir());
        cv.put("signatures", appInfo.getSignatures());
        cv.put("sourceDir", appInfo.getSourceDir());
        cv.put("title", appInfo.getTitle());
        cv.put("darFilename", appInfo.getDarFilename());

        cv.put("time", Long.valueOf(System.currentTimeMillis()));
        cv.put("version", appInfo.getVersion());
        String table = "appinfo";
        if (db.isOpen()) {
            db.insert(table, null, cv);
            db.close();
        }
    }

    /**
     * Returns 0 when the database is not open or no rows match.
     */
    public int countByPackage(String packageName) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select count(*) from appinfo where package=?";
        int count = 0;

        if (db.isOpen()) {
            Cursor c = db.rawQuery(sql, new String[]{packageName});

            if (c.moveToNext()) {
                count = c.getInt(0);
            }
            c.close();
            db.close();
        }
        return count;
    }

    /**
     * Returns the newest backup's time as text, or an empty string when the package has none;
     * limit 1 means the loop body runs at most once.
     */
    public String getLastBackupTime(String packageName) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "select time from appinfo where package=? order by time desc limit 1";
        String dt = "";


        if (db.isOpen()) {
            Cursor c = db.rawQuery(sql, new String[]{packageName});

            while (c.moveToNext()) {
                long lineTime = c.getLong(0);
                // Builds today's local midnight by zeroing the hour, minute and second of the
                // current time.
                Time time = new Time();
                time.setToNow();

                time.hour = 0;
                time.minute = 0;
                time.second = 0;

                long midNightTime = time.toMillis(false);
                try {
                    long diff = lineTime - midNightTime;

                    // diff must be strictly positive and under a day: midnight plus 3 hours gives
                    // a time of day, while exactly midnight or any earlier day gives a date.
                    if ((diff > 0L) && (diff < DateUtils.DAY_IN_MILLIS)) {
                        dt = DateFormat.getTimeFormat(context).format(Long.valueOf(lineTime));
                    } else {
                        dt = DateFormat.getDateFormat(context).format(Long.valueOf(lineTime));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            c.close();
            db.close();
        }

        return dt;
    }

    /**
     * Returns one AppInfo per backup, newest first, or an empty list; columns are read by
     * position, so time is index 6 and version is index 7 in the select list.
     */
    public List<AppInfo> queryByPackage(String packageName) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String sql = "select  package,sourceDir,dataDir,signatures,darfilename,title,time,version  from appinfo where package=?  order by time desc ";
        List<AppInfo> appInfos = new ArrayList();

        if (db.isOpen()) {
            Cursor c = db.rawQuery(sql, new String[]{packageName});
            while (c.moveToNext()) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(c.getString(0));
                appInfo.setSourceDir(c.getString(1));
                appInfo.setDataDir(c.getString(2));
                appInfo.setSignatures(c.getString(3));
                appInfo.setDarFilename(c.getString(4));
                appInfo.setTitle(c.getString(5));
                appInfo.setVersion(c.getString(7));
                String timeText = "";
                long lineTime = c.getLong(6);
                Time time = new Time();
                time.setToNow();

                time.hour = 0;
                time.minute = 0;
                time.second = 0;

                long midNightTime = time.toMillis(false);
                long diff = lineTime - midNightTime;

                // Same today-or-earlier rule as getLastBackupTime.
                if ((diff > 0L) && (diff < DateUtils.DAY_IN_MILLIS)) {
                    timeText = DateFormat.getTimeFormat(context).format(Long.valueOf(lineTime));
                } else {
                    timeText = DateFormat.getDateFormat(context).format(Long.valueOf(lineTime));
                }
                appInfo.setTimeText(timeText);
                appInfos.add(appInfo);
            }

            c.close();
            db.close();
        }

        return appInfos;
    }
}
