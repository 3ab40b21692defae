/*
 * Opens appInfo.db at schema version 2, with one appinfo table holding a row per backup.
 */
package galralix.org.weltedex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDbHelper extends SQLiteOpenHelper {
    public AppDbHelper(Context context) {
        super(context, "appInfo.db", null, 2);
    }

    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE appinfo (_id integer primary key autoincrement , package varchar(150), title   varchar(50), sourceDir varchar(250), dataDir   varchar(250), signatures  varchar(150), darFilename varchar(250), time varchar(250), version varchar(20))";
        db.execSQL(sql);
    }

    /**
     * Runs for any older version and adds the version column that onCreate already includes for
     * new databases.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "ALTER TABLE appinfo ADD version varchar(20)";
        db.execSQL(sql);
    }
}
