/*
 * Starts backups and restores of an installed package's data. startBackup reads the package info,
 * prepares the backup directory and config, and hands the data directory to
 * ArchiveUtil.backupAppData with a BackupCallback that finishes the work. restoreArchive checks
 * the chosen file and starts an ArchiveRestoreThread. User messages go through Handlers on the
 * main looper.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * 游戏存档的备份与恢复操作
 */
public class BackupOperation {
	public static void startBackup(final Context context,String packageName,String backupDir,String dataDir,String title,String version){
    	PackageManager pm = context.getPackageManager();
    	try {
			// GET_SIGNATURES is needed because BackupCallback iterates info.signatures when it
			// records the backup.
			PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			StorageHelper.ensureDir(backupDir);
			final String displayTitle = info.applicationInfo.loadLabel(pm).toString();
			ArchiveUtil.writeConfig(context, info, backupDir,  displayTitle);
			
			// backupDir is concatenated directly, so it must end with a separator: "/b/" and "p"
			// give "/b/p.cfg".
			String cfgFile =  backupDir.concat(packageName).concat(".cfg");
			long t = System.currentTimeMillis();
			final String tarFile = backupDir + packageName + ".tar";		
			// With backupDir "/b/", packageName "p" and t 1000 this gives "/b/pp1000.dar"; the
			// timestamp gives each backup its own file.
			final String dstFile =  backupDir+packageName + packageName + String.valueOf(t) + ".dar";
			// substring(1) drops the leading slash, so dataDir "/data/data/p" gives "--exclude
			// data/data/p/cache --exclude data/data/p/lib", passing the cache and lib folders as
			// exclusions.
			final String excludes = String.format("--exclude %s/cache --exclude %s/lib", dataDir.substring(1), dataDir.substring(1));
			
			ArchiveUtil.backupAppData(context,packageName, dataDir, excludes,cfgFile,
					new BackupCallback(tarFile, dstFile, context, info, displayTitle, version));
			
		} catch (PackageManager.NameNotFoundException e) {
			// A package that is not installed is only logged; no toast is shown and no callback
			// runs.
			Log.e("zz","BackupOperation.startBackup: NNFE " + e.getMessage(), e);
		}
    }
    /**
     * 使用指定的备份文件进行恢复．文件存在且不为空时才恢复
     * 
     * 
     * @param context
     */
    public static void restoreArchive(final Context context,String packageName,String title,String archivePath){
    	// Empty covers both a null path and "".
    	if(TextUtils.isEmpty(archivePath)) {
    		showToast(context, "还没有成功备份文件。");
    	} else {    		
    		File file = new File(archivePath);
    		// A zero-length file is rejected as well as a missing one, so the thread starts only
    		// on a file with content.
    		if(file.exists() && file.length() != 0){
    			Handler handler = new Handler(context.getMainLooper());
    			(new ArchiveRestoreThread(packageName, archivePath, handler, context)).start();
    		} else {
    			showToast(context, "备份文件不存在或不完整。");
    		}
    	}
    }

    // Called from a background worker: the toast is shown on the main thread.
    private static void showToast(Context context, String text) {
    	new Handler(context.getMainLooper()).post(new RestoreFailedToast(context, text));
    }
}
