/*
 * Directory-only file filter used by DataScanTask's recursive walk; the stored task is not read
 * here.
 */
package obtaza.main.plugs.datamanage;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {
    final DataScanTask task;

    public DirectoryFilter(DataScanTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
