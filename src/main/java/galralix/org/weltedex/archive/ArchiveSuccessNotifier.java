package galralix.org.weltedex.archive;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the success toast on the main thread once a non-empty dar exists.
 */
class ArchiveSuccessNotifier implements Runnable {
    final BackupCallback backupTask;
    private final Context context;
    
    ArchiveSuccessNotifier(BackupCallback task, Context context) {
        backupTask = task;
        this.context = context;
    }
    
    @Override
    public void run() {
        Toast.makeText(context,  "存档备份成功!", Toast.LENGTH_LONG).show();
    }
}
