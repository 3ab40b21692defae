/*
 * Finishes a backup once the tar step reports completion. It copies the tar into the final dar
 * file with ArchiveUtil, checks the result, and posts a success or failure toast to the main
 * looper. On success it records the backup as an AppInfo row and as the last archive filename in
 * ArchivePreferences. onError only logs, so nothing is written or shown on that path.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import galralix.org.weltedex.database.AppInfoDao;
import galralix.org.weltedex.model.AppInfo;

class BackupCallback implements ProgressListener {
    private final String tarPath;
    private final String darPath;
    private final Context context;
    private final PackageInfo packageInfo;
    private final String appLabel;
    private final String version;
    
    BackupCallback(String tarFile, String dstFile, Context context,
            PackageInfo info, String appLabel, String version) {
        this.tarPath = tarFile;
        this.darPath = dstFile;
        this.context = context;
        this.packageInfo = info;
        this.appLabel = appLabel;
        this.version = version;
    }

    @Override
    public void onError() {
        Log.i("zz","BackupOperation.startBackup: Error");
    }

    @Override
    public void onCompleted() {
        Log.i("zz","targz onCompleted()");
        // The copy runs inside the log call, so removing this log line would also remove the dar
        // copy.
        Log.i("zz","BackupOperation.startBackup: done" + ArchiveUtil.copyWithRandomHeader(tarPath, darPath));
        
        File darFile = new File(darPath);
        // A missing or zero-length dar means the copy failed. The file is removed so no empty
        // backup is left, and no database row or preference is written.
        if(!darFile.exists() || darFile.length() == 0) {
            darFile.delete();
            new Handler(context.getMainLooper()).post(new BackupFailedNotifier(this, context));
            return;
        }
        // The success toast is queued before the database insert, so it is already posted when the
        // row is written.
        new Handler(context.getMainLooper()).post(new ArchiveSuccessNotifier(this, context));
        
        //  插入数据库
        AppInfo appinfo = new AppInfo();
        appinfo.setPackageName(packageInfo.packageName);
        appinfo.setTitle(appLabel);
        appinfo.setSourceDir(packageInfo.applicationInfo.sourceDir);
        appinfo.setDataDir(packageInfo.applicationInfo.dataDir);
        List<String> sigs = new ArrayList<String>();
        // signatures is filled because startBackup asks for GET_SIGNATURES. Each signature is
        // stored as its char string, joined by commas, so two signatures "ab" and "cd" give
        // "ab,cd".
        for (Signature sig : packageInfo.signatures) {
            sigs.add(sig.toCharsString());
        }
        appinfo.setSignatures(TextUtils.join(",", sigs));
        appinfo.setDarFilename(darPath);
        appinfo.setVersion(version);
                    
        AppInfoDao dao = AppInfoDao.getInstance(context);
        dao.insert(appinfo);
        
        //  记住最近一次备份
        ArchivePreferences pref = ArchivePreferences.getInstance(context);
        // Overwrites the previous value, so only the newest backup path is kept under this key.
        pref.putString("last_archive_filename", darPath);
    }
    
}
