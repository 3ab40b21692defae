/*
 * Runnable that ArchiveRestoreThread posts when stripping the archive header fails; it shows a
 * long toast saying the storage card is short of space and files should be deleted before
 * restoring.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.widget.Toast;

class LowStorageNotifier implements Runnable {
    final ArchiveRestoreThread restoreThread;
    private final Context context;
    
    LowStorageNotifier(ArchiveRestoreThread thread,Context context) {
        restoreThread = thread;
        this.context = context;
    }
    
    @Override
    public void run() {
        Toast.makeText(context,  "内存卡空间不足,请删除后再执行还原操作", Toast.LENGTH_LONG).show();
    }
}
