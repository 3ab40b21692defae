/*
 * Shows the app data folders found by a scan in a selectable list, with select-all, delete and
 * back controls. The first onCreateView after creation, or after onDestroyView, builds a new item
 * list and adapter and starts the scan. onProgress and onResult update the status line only while
 * the fragment is resumed. Listener classes in this package work directly on the package-private
 * fields items, adapter, selectedItems and allSelected. onResume drops items whose folders no
 * longer exist, and a BaseService message 105 redraws the list.
 */
package obtaza.main.plugs.datamanage;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.MessageListener;
import obtaza.framework.page.ProgressResultCallback;
import obtaza.framework.view.BaseFragment;
import obtaza.lib.LogUtils;

/**
 * Lists app data folders found by DataScanTask. The task fills the same list the adapter shows,
 * and onDestroyView cancels the scan and drops all state.
 */
public class ScanFragment extends BaseFragment implements ProgressResultCallback<List<ScanItem>> {

    DataItemAdapter adapter;
    List<ScanItem> items;
    /**
     * Items the user has selected. Each one also has its selected flag set, and the item,
     * select-all and delete listeners read or change this list.
     */
    List<ScanItem> selectedItems = new ArrayList<ScanItem>(10);
    private ListView listView;
    private AsyncTask<String, Integer, List<ScanItem>> scanTask;
    ImageView rightButton;
    boolean allSelected;
    private Context context;
    /**
     * Reused buffer for the status line; it is null until updateStatus first runs and is reset to
     * null in onDestroyView.
     */
    StringBuffer statusText;
    TextView alertText;
    TextView deleteButton;
    /**
     * Set when a scan starts, so the first onResume after it does not prune the list that is still
     * filling.
     */
    private boolean skipNextResume;
    private MessageListener messageHandler;
    /**
     * False between onPause and onResume; while it is false, progress and result callbacks skip
     * the status update.
     */
    private boolean resumed=true;

    public ScanFragment() {
        messageHandler = new ScanMessageHandler(this);
    }

    final void refresh() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void initListView(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.normal_list);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * The first value picks the text. 1 shows the scanning pattern with progresses[1] in place of
     * "%". 2 sets the pattern with a count of 0, but only when no text exists yet. Any other value
     * shows the found-data text.
     */
    void updateStatus(Integer... progresses) {
        if (progresses.length > 0) {
            switch (progresses[0]) {
                case 1:
                    if (statusText == null) {
                        statusText = new StringBuffer();
                    } else {
                        statusText.delete(0, statusText.length());
                    }
                    String scannedPattern = getHostActivity().getString(R.string.scaning_file);
                    // With progresses = (1, 40), every "%" in the pattern becomes 40.
                    String scanning = scannedPattern.replace("%", String.valueOf(progresses[1]));

                    statusText.append(scanning);
                    break;
                case 2:
                    if (statusText == null) {
                        statusText = new StringBuffer();
                        scannedPattern = getHostActivity().getString(R.string.scaning_file);
                        String scanned = scannedPattern.replace("%", String.valueOf(0));
                        statusText.append(scanned);
                    }
                    break;
                default:
                    if (statusText == null) {
                        statusText = new StringBuffer();
                    } else {
                        statusText.delete(0, statusText.length());
                    }
                    String found = getHostActivity().getResources().getString(R.string.found_data);
                    statusText.append(found);
                    break;

            }
        }

        // alertText must be bound before this runs, which is why initTitleBar assigns it before
        // calling updateStatus(2).
        alertText.setText(statusText.toString());
    }


    private void initTitleBar(View rootView) {
        allSelected = false;

        context.getResources();
        ImageView back = (ImageView) rootView.findViewById(R.id.res_lib_title_btn_left);

        TextView label = (TextView) rootView.findViewById(R.id.res_lib_title_text);
        label.setText(R.string.datamanage);

        rightButton = (ImageView) rootView.findViewById(R.id.res_lib_title_btn_right);
        alertText = (TextView) rootView.findViewById(R.id.plug_normal_alert_text);

        updateStatus(2);
        back.setOnClickListener(new BackClickListener(this));

        rightButton.setVisibility(View.VISIBLE);

        rightButton.setOnClickListener(new SelectAllClickListener(this));

    }

    private void initBottomBar(View rootView) {
        deleteButton = (TextView) rootView.findViewById(R.id.plug_bottom_button_2);
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setText(R.string.del);

        View installButton = rootView.findViewById(R.id.plug_bottom_button_3);
        installButton.setVisibility(View.GONE);
        installButton.setOnClickListener(new InstallClickListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener(this));
    }

    /**
     * Builds a task that fills results and reports to l. The task receives this fragment's
     * context, so setContext must be called before onCreateView.
     */
    public AsyncTask<String, Integer, List<ScanItem>> createScanTask(ProgressResultCallback<List<ScanItem>> l, List<ScanItem> results) {
        return new DataScanTask(context, l, results);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.logDebug("Fragment", "FragmentDataManage,onCreateView");
        // scanTask is null on first creation and after onDestroyView, so each new view gets a new
        // list, adapter and scan.
        if (scanTask == null) {
            items = new ArrayList<ScanItem>(10);
            adapter = new DataItemAdapter(getHostActivity(), items);
            skipNextResume = true;
            // The returned task is kept so onDestroyView can cancel it and the next onCreateView
            // can tell whether a scan exists.
            scanTask = createScanTask(this, items).execute();

        }

        // Registered on every onCreateView and unregistered in onDestroyView.
        BaseService.registerUIRefreshListener(messageHandler);

        View view = inflater.inflate(R.layout.plug_normal_list, null);
        initTitleBar(view);
        initBottomBar(view);
        initListView(view);
        return view;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(List<ScanItem> items) {
        LogUtils.logDebug("Fragment", "onLoadFinish, d  size=" + items.size());
        for (ScanItem item : items) {
            LogUtils.logDebug("Fragment", "onLoadFinish, d  size=" + item.name);
        }
        adapter.notifyDataSetChanged();
        // While paused, the found-data text is not set and the status line keeps its last text.
        if (resumed) updateStatus(3);
    }

    @Override
    public void onProgress(Integer... values) {
        LogUtils.logDebug("Fragment", "onLoadFinish, scaned=" + values[0] + ", count=" + values[1]);
        // Passes values[0], the scanned count, so the status shows folders scanned rather than
        // folders found.
        if (resumed) updateStatus(1, values[0]);

    }


    @Override
    public void onResume() {
        LogUtils.logDebug("Fragment", "FragmentDataManage, onResume");
        resumed=true;
        // Every later resume removes items whose path no longer exists, so folders deleted
        // elsewhere drop out of the list.
        if (!skipNextResume) {
            // Removal happens in a second loop, because removing inside the for-each over items
            // would throw ConcurrentModificationException.
            List<ScanItem> removedItems = new ArrayList<ScanItem>(items.size());
            for (ScanItem item : items) {
                File f = new File(item.path);
                if (!f.exists()) {
                    LogUtils.logDebug("Fragment", "已经被删掉。。");
                    removedItems.add(item);
                }
            }
            for (ScanItem removedItem : removedItems) {
                items.remove(removedItem);
            }
        } else {
            skipNextResume = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtils.logDebug("Fragment", "FragmentDataManage, onPause");
        resumed=false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        LogUtils.logDebug("Fragment", "FragmentDataManage, onDestroyView");
        BaseService.unregisterUIRefreshListener(messageHandler);
        // After cancel, onPostExecute is not called, so onResult will not run for this task.
        scanTask.cancel(true);
        selectedItems.clear();
        // With scanTask null, the next onCreateView starts a new scan with a new list.
        scanTask = null;
        statusText = null;
        adapter = null;
        items.clear();
        items = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtils.logDebug("Fragment", "FragmentDataManage, onDestroy");
        super.onDestroy();
    }


}
