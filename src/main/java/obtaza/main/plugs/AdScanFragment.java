/*
 * Shows an ad scan as a list with a status line, and starts a background scan task when its view
 * is first built. The task is kept in ScanAdPlug.scanTask, so while one is held, a new view starts
 * no other scan. The task fills the shared adResults list and reports through onProgress and
 * onResult, which only update the view while the fragment is resumed. updateStatus rebuilds the
 * status text and refreshes the adapter. onResume drops results whose package is gone, and
 * onDestroy cancels the task and clears the shared state.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.page.ProgressResultCallback;
import obtaza.framework.view.BaseFragment;
import obtaza.lib.LogUtils;

public class AdScanFragment extends BaseFragment implements ProgressResultCallback<List<ScanAdInfo>> {

    /**
     * Filled by the scan task created in onCreateView. The adapter shows this same list, so
     * removals here appear after notifyDataSetChanged.
     */
    List<ScanAdInfo> adResults;
    ScanAdAdapter adapter;
    TextView alertText;
    /**
     * True from a fresh scan until the first onResume, which then skips the installed-package
     * check.
     */
    boolean newlyStarted;
    private Context context;
    /**
     * True only while onCreateView runs for a fresh scan, so the STATUS_FOUND_AD call from
     * setupHeader writes the zero-count scanning text. It is reset before onCreateView returns.
     */
    private boolean scanStarted;
    /**
     * Cleared in onPause, so progress and result callbacks leave the views alone while the
     * fragment is paused.
     */
    private boolean resumed = true;
    /**
     * Reused buffer for the current status line, created lazily in updateStatus.
     */
    StringBuffer statusText;

    public AdScanFragment() {
    }

    private void setupList(View view) {
        ListView listView = (ListView) view.findViewById(R.id.normal_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdItemClickListener(this));
    }

    private void setupHeader(View view) {
        // setContext must have been called before the view is created, since resources come from
        // that context.
        Resources resources = context.getResources();
        View leftImage = view.findViewById(R.id.res_lib_title_btn_left);
        TextView adTitle = (TextView) view.findViewById(R.id.res_lib_title_text);
        alertText = (TextView) view.findViewById(R.id.plug_normal_alert_text);
        updateStatus(STATUS_FOUND_AD);
        adTitle.setText(resources.getString(R.string.scane_ad));
        leftImage.setOnClickListener(new AdBackClickListener(this));
    }

    private static final int STATUS_ADD_AD = 4;
    private static final int STATUS_FOUND_AD = 2;
    private static final int STATUS_SCAN_SCREEN = 1;
    private static final int STATUS_FINISH = 3;

    /**
     * params[0] selects the status. STATUS_SCAN_SCREEN also needs the current and total counts.
     * Any status other than found or scan-screen shows the found-ad count. With no params, the
     * existing text is only shown again.
     */
    private void updateStatus(Integer... params) {
        if (params.length > 0) {
            if (statusText == null) {
                statusText = new StringBuffer();
            }
            switch (params[0]) {
                case STATUS_FOUND_AD:
                    if (scanStarted) {
                        statusText.delete(0, statusText.length());
                        // The % placeholder in the scanning text becomes 0.
                        String numberPlaceHolder = getHostActivity().getString(R.string.scaning_file).replace("%", String.valueOf(0));
                        statusText.append(numberPlaceHolder);
                    }
                    break;
                case STATUS_SCAN_SCREEN:
                    statusText.delete(0, statusText.length());
                    // Example: progress values 3 and 10 turn % into "3/10".
                    String numberPlaceHolder = getHostActivity().getString(R.string.scaning_file).replace("%", params[1] + "/" + params[2]);
                    statusText.append(numberPlaceHolder);
                    break;
                default:
                    statusText.delete(0, statusText.length());
                    // With adResults null, which it is after onDestroy, the count shown is 0.
                    numberPlaceHolder = getString(R.string.found_app_contain_ad).replace("%", String.valueOf(adResults != null ? adResults.size() : 0));
                    statusText.append(numberPlaceHolder);
                    break;
            }
        }
        alertText.setText(statusText);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Factory for the scan task. The fragment passes itself as the progress callback and shares
     * its own result list with the task.
     */
    public AsyncTask<String, Integer, List<ScanAdInfo>> createScanTask(
            ProgressResultCallback<List<ScanAdInfo>> progressUpdator, List<ScanAdInfo> results) {
        return new ScanAdTask(context, progressUpdator, results);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logDebug("Fragment", "FragmentScaneAD,onCreateView");
        scanStarted = false;
        // A new scan starts only when no task is held statically; otherwise the existing task is
        // left running.
        if (ScanAdPlug.scanTask == null) {// new scan
            scanStarted = true;
            adResults = new ArrayList<ScanAdInfo>(20);
            adapter = new ScanAdAdapter(getHostActivity(), adResults);
            newlyStarted = true;
            // execute returns the task itself, which is stored so onDestroy can cancel it and
            // later views can see a scan exists.
            ScanAdPlug.scanTask = this.createScanTask(this, adResults).execute();
        }

        View view = inflater.inflate(R.layout.plug_normal_list, null);
        setupHeader(view);
        setupList(view);
        scanStarted = false;
        view.findViewById(R.id.plug_bottom).setVisibility(View.GONE);
        return view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(List<ScanAdInfo> returnValue) {
        // While paused the update is skipped; onResume shows the status again.
        if (resumed) {
            updateStatus(STATUS_FINISH);
        }
    }

    @Override
    public void onProgress(Integer... values) {
        if (resumed) {
            // values[0] and values[1] are passed on as the current and total counts for the status
            // text.
            updateStatus(STATUS_SCAN_SCREEN, values[0], values[1]);
        }
    }

    @Override
    public void onResume() {
        LogUtils.logDebug("Fragment", "FragmentScaneAD, onResume");
        resumed = true;
        // When the fragment is returned to, results whose app is no longer installed are removed
        // first.
        if (!newlyStarted) {
            // check appinfo if exists
            final List<ScanAdInfo> toDelete = new ArrayList<ScanAdInfo>(adResults.size());
            PackageManager packageManager = getHostActivity().getPackageManager();
            for (ScanAdInfo adInfo : adResults) {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed.
                    packageManager.getPackageInfo(adInfo.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    LogUtils.logDebug("Fragment", "已经被删掉。。");
                    toDelete.add(adInfo);
                }
            }
            // Removal happens after the loop, because removing inside the for-each would throw
            // ConcurrentModificationException.
            for (ScanAdInfo adInfo : toDelete) {
                adResults.remove(adInfo);
            }
            // STATUS_ADD_AD falls to the default case, showing the found count after removals.
            updateStatus(STATUS_ADD_AD);
        } else {
            newlyStarted = false;
            // With no params, only the current text is shown again and the adapter is refreshed.
            updateStatus();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtils.logDebug("Fragment", "FragmentScaneAD, onPause");
        resumed = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        LogUtils.logDebug("Fragment", "FragmentScaneAD, onDestroy");
        // Cancelling and clearing the static task lets the next onCreateView start a fresh scan.
        ScanAdPlug.scanTask.cancel(true);
        ScanAdPlug.scanTask = null;
        adapter = null;
        adResults.clear();
        adResults = null;
        alertText = null;
        super.onDestroy();
    }

}
