package obtaza.main.plugs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import obtaza.framework.download.AdFilter;
import obtaza.framework.page.ProgressResultCallback;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemApis;
import obtaza.lib.SystemUtils;

/**
 * Scans launchable apps for activities named in the AdFilter map's keys. Results go into the list
 * passed in, which is cleared first and also returned.
 */
public class ScanAdTask extends
		AsyncTask<String, Integer, List<ScanAdInfo>> {
	Context context;
	AdFilter packageStore;
	List<ScanAdInfo> results;
	ProgressResultCallback<List<ScanAdInfo>> callback;
	private int progress;
	private int totalCount;

	public ScanAdTask(Context context,
			ProgressResultCallback<List<ScanAdInfo>> callback,
			List<ScanAdInfo> results) {
		this.context = context;
		this.results = results;
		this.callback = callback;
		packageStore = new AdFilter();
	}

	private void scanPackages() {
		totalCount = 0;
		progress = 0;
		Map<String, String> adMap = packageStore.getAdMap();
		// Capacity is half the map size, only a sizing hint; the list still grows to hold every
		// key.
		List<String> adPackages = new ArrayList<String>(adMap.size() >> 1);
		for (String key : adMap.keySet()) {
			adPackages.add(key);
		}

		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packages = SystemApis.getLaunchableApps(context);
		totalCount = packages.size();
		LogUtils.logDebug("Plug", "packinfos size=" + packages.size());

		for (ApplicationInfo pi : packages) {
			progress++;
			// Progress is (done, total), sent before each app is checked, so the first report is
			// (1, total).
			publishProgress(progress, totalCount);

			// 有广告
			List<String> publicActivities = SystemUtils.findMatchingActivities(pm,
					pi.packageName, adPackages);
			if (publicActivities.size() > 0) {
				

				// Each matched activity is mapped back to its display name through adMap. Only
				// apps with at least one match get a ScanAdInfo.
				List<String> matchedAds = new ArrayList<String>(publicActivities.size());
				for (String activity : publicActivities) {
					String name = adMap.get(activity);
					matchedAds.add(name);
				}
				results.add(ScanAdInfo.fromApp(pm, pi, matchedAds));
			}
		}
	}

	protected List<ScanAdInfo> scanInBackground(String... packnames) {
		results.clear();
		scanPackages();
		return results;

	}

	/**
	 * Called on the main thread from onPostExecute. The callback may be null.
	 */
	protected void notifyResult(List<ScanAdInfo> result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.onResult(result);
		}

	}

	protected void notifyProgress(Integer... values) {
		super.onProgressUpdate(values);
		if (callback != null) {
			callback.onProgress(values);
		}

	}

	@Override
	protected List<ScanAdInfo> doInBackground(String... params) {
		return scanInBackground(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(List<ScanAdInfo> result) {
		notifyResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		notifyProgress(values);
	}

}
