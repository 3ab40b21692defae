/*
 * Runs a restore off the main thread. It strips the header from the chosen archive into a sibling
 * .tar file, then hands that tar to ArchiveUtil.restoreAppData, with UI messages posted through
 * the given handler.
 */
package galralix.org.weltedex.archive;

import android.content.Context;
import android.os.Handler;

class ArchiveRestoreThread extends Thread {
    private final String packageName;
    private final String archivePath;
    private final Handler handler;
    private final Context context;
    
    ArchiveRestoreThread(String packageName, String archivePath, final Handler handler, final Context context) {
        super();
        this.packageName = packageName;
        this.archivePath = archivePath;
        this.handler = handler;
        this.context = context;
    }
    
    /**
     * Assumes a four-character suffix on archivePath, so "/b/p123.dar" becomes "/b/p123.tar".
     */
    @Override
    public void run() {
        //  预计展开出来的文件名
        String tarFilename = archivePath.substring(0, archivePath.length() - 4) + ".tar";
        //  先去掉头部再拷贝．
        boolean success = ArchiveUtil.copyStripHeader(archivePath, tarFilename) > 0;
        // A non-positive return from copyStripHeader counts as failure: the low-storage toast is
        // posted and the restore never starts.
        if(!success) {
            handler.post(new LowStorageNotifier(this, context));
            return;
        }
        //  开始恢复
        ArchiveUtil.restoreAppData(packageName, tarFilename, true, handler, context);
    }
}
