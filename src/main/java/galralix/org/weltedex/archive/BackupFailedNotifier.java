/*
 * Runnable that BackupCallback posts to the main looper when the dar file is missing or empty
 * after copying; it shows a long toast saying the backup failed.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.widget.Toast;

class BackupFailedNotifier implements Runnable {
    final BackupCallback backupCallback;
    private final Context context;
    
    BackupFailedNotifier(BackupCallback callback, Context context) {
        backupCallback = callback;
        this.context = context;
    }
    
    @Override
    public void run() {
        Toast.makeText(context,  "备份失败！", Toast.LENGTH_LONG).show();
    }
}
