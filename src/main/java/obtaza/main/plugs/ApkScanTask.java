/*
 * Walks external storage on a background thread, looking for files whose names end in "apk". Each
 * one is parsed with ApkInfo.parse and appended to the list the task was given. scanFolder handles
 * the top level and queues folders whose path contains "download" before the rest; scanRecursive
 * then walks each queued folder depth-first. Progress counts go through publishProgress to
 * onProgressUpdate, and completion through onPostExecute; both are forwarded to the callback on
 * the UI thread.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obtaza.framework.page.ProgressResultCallback;
import obtaza.lib.LogUtils;

public class ApkScanTask extends AsyncTask<String, Integer, List<ApkInfo>> {
	private ProgressResultCallback<List<ApkInfo>> callback;
	private Context context;
	/**
	 * Running count of entries seen, reset by each scanExternal call; it is the number sent as
	 * progress.
	 */
	private int fileCount;
	List<ApkInfo> apks ;
	public ApkScanTask(Context context, ProgressResultCallback<List<ApkInfo>> callback, List<ApkInfo> apks) {
		this.context = context;
		this.callback = callback;
		this.apks = apks;
	}

	private void scanFolder(File rootPath) {
		File[] path = null;
		if (rootPath != null && (path = rootPath.listFiles()) != null) {
			List<File> downloadFolder = new ArrayList<File>(path.length);
			List<File> otherFolder = new ArrayList<File>(path.length);;
			for (File f : path) {
				if (f.isDirectory()) {
					fileCount ++;
					// At the top level, only every 15th folder publishes progress, while each APK
					// found publishes at once.
					if (fileCount % 15 == 0) {
						publishProgress(fileCount);// notify progress update
					}
					// Folders with "download" anywhere in their lowercased absolute path are
					// walked first, so a top-level Download folder is scanned before a DCIM
					// folder.
					if (f.getAbsolutePath().toLowerCase().contains("download")) {
						downloadFolder.add(f);
					} else {
						otherFolder.add(f);
					}
				} else if (isApk(f)) {
					fileCount ++;
					addApk(f);
					publishProgress(fileCount);// notify progress update
				}
			}
			for (File sub : downloadFolder) {
				scanRecursive(sub);
			}

			for (File sub : otherFolder) {
				scanRecursive(sub);
			}
		}
	}

	/**
	 * scan all file in the phone external sdcard
	 * @param params
	 * @return
	 */
	protected List<ApkInfo> scanExternal(String... params) {
		fileCount = 0;
		File rootPath = Environment.getExternalStorageDirectory();
		LogUtils.logDebug("Plug", "root path=" + rootPath.getAbsolutePath());
		scanFolder(rootPath);
		// Found items exist only in the shared list; the result passed on to onResult is null.
		return null;
	}

	public void scanRecursive(File rootPath) {
		if (rootPath != null) {
			// Cancellation is checked on entry and again after each entry, so cancel(true) stops
			// the walk within one entry.
			if (isCancelled()) {
				LogUtils.logDebug("Plug", "i break for cancled");
				return;
			} else {
				if (rootPath.isDirectory()) {
					File[] path = rootPath.listFiles();
					if (path != null) {
						for (File f : path) {
							fileCount++;
							// Every entry counts here, files included, and every 100th one
							// publishes; each finished subfolder and each APK found publish as
							// well.
							if (fileCount % 100 == 0) {
								publishProgress(fileCount);// notify progress update
							}
							if (f.isDirectory()) {
								scanRecursive(f);
								publishProgress(fileCount);// notify progress update
							} else {
								if (isApk(f)) {
									addApk(f);
									publishProgress(fileCount);// notify progress update
								}
							}
							if(isCancelled()){
								return;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * notify the task result
	 * @param result
	 */
	protected void notifyFinished(List<ApkInfo> result) {
		// Called from onPostExecute, so it runs on the UI thread and the callback may touch views.
		super.onPostExecute(result);
		callback.onResult(result);
	}
	
	/**
	 * update task's progress
	 * @param progress
	 */
	protected void notifyProgress(Integer... progress) {
		// Called from onProgressUpdate on the UI thread.
		super.onProgressUpdate(progress);
		callback.onProgress(progress);
	}
	
	public void addApk(File file) {
		ApkInfo item = ApkInfo.parse(context, file);
		if(item != null){
			apks.add(item);
		}
	}

	public boolean isApk(File f) {
		// Matches any name ending in "apk" in any case, for example "Game.APK".
		return f.getName().toLowerCase().endsWith("apk");
	}

	@Override
	protected List<ApkInfo> doInBackground(String... params) {
		return scanExternal(params);
	}

	@Override
	protected void onPostExecute(List<ApkInfo> result) {
		notifyFinished(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		notifyProgress(values);
	}
}
