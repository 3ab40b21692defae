/*
 * Scans external storage in the background for folders named after launchable apps and turns each
 * one into a ScanItem. A first pass lists the matching children of five fixed roots such as
 * Android/data and Android/obb. A recursive walk then covers the rest of storage, skipping those
 * roots and not descending into any folder that matches. Every match goes through addResult, which
 * fills the caller's list, adds to totalSize and publishes progress, and on completion the list
 * goes to the listener. The filters are created in runScan, so scanStorage and scanDirectory
 * depend on runScan having run first.
 */
package obtaza.main.plugs.datamanage;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.List;

import obtaza.framework.download.AdFilter;
import obtaza.framework.page.ProgressResultCallback;
import obtaza.lib.LogUtils;

public class DataScanTask extends AsyncTask<String, Integer, List<ScanItem>> {

    public AppDirectoryFilter appFilter;
    public DirectoryFilter dirFilter;
    String storageRoot;
    long totalSize;
    List<ScanItem> results;
    private int scannedCount;
    private int foundCount;
    /**
     * Paths relative to storageRoot; the first pass lists app folders directly under each, such as
     * storageRoot + "/Android/data".
     */
    private static final String[] scanPaths = {"/Android/data", "/Android/obb", "/data", "/gameloft/games", "/glu"};
    private Context context;
    ProgressResultCallback<List<ScanItem>> listener;

    AdFilter helper;

    public DataScanTask(Context context, ProgressResultCallback<List<ScanItem>> listener, List<ScanItem> results) {
        this.context = context;
        storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        this.results = results;
        this.listener = listener;
        helper = new AdFilter();
    }

    private void scanStorage() {
        scannedCount = 0;
        foundCount = 0;
        String scanPath;
        int size = scanPaths.length;
        for (int i = 0; i < size; i++) {
            scanPath = storageRoot + scanPaths[i];
            // A root that is missing or is not a directory gives null and is skipped.
            File[] appDirs = (new File(scanPath).exists() && new File(scanPath).isDirectory()) ? (new File(scanPath).listFiles(appFilter)) : null;
            if (appDirs != null) {
                for (File child : appDirs) {
                    scannedCount++;
                    addResult(child);
                }
            }
        }

        // The walk starts at the storage root itself; isScanRoot keeps it from listing the roots
        // above a second time.
        scanDirectory(new File(storageRoot));
    }

    private boolean isScanRoot(final String path) {
        int l = scanPaths.length;
        for (int i = 0; i < l; i++) {
            String scanPath = storageRoot + scanPaths[i];
            if (scanPath.equals(path)) return true;
        }
        return false;
    }

    private void scanDirectory(final File f) {

        File[] subs = f.listFiles(dirFilter);
        if (subs != null) {

            for (File sub : subs) {
                String dirName = sub.getName();

                // already covered by the first pass over scanPaths
                if (isScanRoot(sub.getAbsolutePath())) continue;

                scannedCount++;

                // A matching folder is recorded and not descended into; any other folder is
                // searched recursively.
                if (appFilter.isInstalledPackage(dirName)) {
                    addResult(sub);
                } else {
                    scanDirectory(sub);
                }
                // Non-matching folders report progress on every 20th scanned entry, such as at
                // counts 20, 40 and 60; each match also reports through addResult.
                if (scannedCount % 20 == 0) {
                    publishProgress(scannedCount, foundCount);
                }
            }

        }
    }

    protected List<ScanItem> runScan(String... params) {
        LogUtils.logDebug("DataFindTask", "doInBackground start");
        appFilter = new AppDirectoryFilter(this, context);
        dirFilter = new DirectoryFilter(this);
        // Clears the shared list first; it is the same list the fragment's adapter shows.
        results.clear();
        scanStorage();
        return results;
    }

    void addResult(File f) {
        ScanItem result = new ScanItem(context, f);
        results.add(result);
        foundCount++;
        totalSize += result.getSize();
        // scannedCount goes first, so the listener's values[0] is the number scanned and values[1]
        // is the number found.
        publishProgress(scannedCount, foundCount);
    }

    protected void deliverResult(List<ScanItem> result) {
        LogUtils.logDebug("DataFindTask", "onPostExecute,result size=" + result.size());
        super.onPostExecute(result);
        if (listener != null) listener.onResult(result);
    }

    protected void reportProgress(Integer... values) {
        super.onProgressUpdate(values);
        LogUtils.logDebug("DataFindTask", "onProgressUpdate values=" + values[0]);
        if (listener != null) listener.onProgress(values);
    }

    @Override
    protected List<ScanItem> doInBackground(String... params) {
        return runScan(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }


    @Override
    protected void onPostExecute(List<ScanItem> result) {
        deliverResult(result);
    }


    @Override
    protected void onCancelled() {
        LogUtils.logDebug("DataFindTask", "onCancelled");
        super.onCancelled();
    }


}
