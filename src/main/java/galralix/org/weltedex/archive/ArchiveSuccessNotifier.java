/*
 * Runnable that BackupCallback posts to the main looper after a non-empty backup file is written;
 * it shows a long toast saying the save backup succeeded.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.widget.Toast;

class ArchiveSuccessNotifier implements Runnable {
    final BackupCallback backupCallback;
    private final Context context;
    
    ArchiveSuccessNotifier(BackupCallback callback, Context context) {
        backupCallback = callback;
        this.context = context;
    }
    
    @Override
    public void run() {
        Toast.makeText(context,  "存档备份成功!", Toast.LENGTH_LONG).show();
    }
}
