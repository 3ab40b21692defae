package galralix.org.weltedex.archive;

import java.io.File;

public class StorageHelper {
    /**
     * Creates the folder and its parents when it does not exist yet.
     */
    public static void ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
