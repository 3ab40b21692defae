/*
 * Shows the APK files found on external storage, lets the user check them, and offers delete and
 * install for the checked ones. onCreateView starts an ApkScanTask only when the static
 * ApkManagerPlug.scanTask is null. The task appends to apkList, which the adapter shows directly,
 * and reports progress and completion through onProgress and onResult. The listener classes in
 * this package read and change the package-private fields adapter, apkList and selected. Once the
 * first scan is under way, onResume rechecks installed state against the PackageManager, and
 * onDestroy cancels the scan and drops the list.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.MessageListener;
import obtaza.framework.page.ProgressResultCallback;
import obtaza.framework.view.BaseFragment;
import obtaza.lib.LogUtils;

/**
 * APK管理.
 */
public class ApkManageFragment extends BaseFragment implements ProgressResultCallback<List<ApkInfo>> {
	private Context context;
	ApkAdapter adapter;
	List<ApkInfo> apkList;
	private MessageListener messageCallback = new ApkManageCallback(this);
	ListView listView;
	/**
	 * Set when a scan starts, so the first onResume after it only clears the flag and skips the
	 * install recheck.
	 */
	private boolean loading;
	TextView alertText;
	/**
	 * Reused buffer for the status line; onDestroy sets it back to null.
	 */
	private StringBuffer statusText;
	ImageView rightButton;
	View bottomBar;
	TextView deleteButton;
	TextView installButton;
	/**
	 * Toggled by SelectAllClickListener; true means the last press checked every item.
	 */
	boolean selectAll;
	/**
	 * False between onPause and onResume; scan callbacks skip UI updates while it is false.
	 */
	private boolean active = true;
	/**
	 * Checked items in the order they were checked; delete works on all of them, install on the
	 * first.
	 */
	List<ApkInfo> selected = new ArrayList<ApkInfo>();

	public ApkManageFragment() {
	}

	/**
	 * 根据扫描状态更新提示信息
	 * @param state 状态
	 * @param count 当state== 1 时，会带数据过来
	 */
	void updateStatus(int state, int count) {
		if (statusText == null) {
			statusText = new StringBuffer();
		} else {
			statusText.delete(0, statusText.length());
		}
		String message;
		// States 1 and 2 put count in place of "%" in the scanning text. Any other state, such as
		// 3, fills "%", "@" and "$" with the list size and the two static counters; for example,
		// 12 APKs with 5 installed gives 12, 5 and 7.
		switch (state) {
		case 1: {
			statusText.delete(0, statusText.length());
			message = getActivity().getString(R.string.scaning_file).replace("%", String.valueOf(count));
			statusText.append(message);
		}
			break;
		case 2: {
			statusText = new StringBuffer();
			message = getActivity().getString(R.string.scaning_file).replace("%", String.valueOf(count));
			statusText.append(message);
		}
			break;

		default: {
			if (statusText != null) {
				statusText.delete(0, statusText.length());
				message = getActivity().getString(R.string.found_apk).
						replace("%", String.valueOf(apkList.size())).
						replace("@", String.valueOf(ApkInfo.installedCount)).
						replace("$", String.valueOf(ApkInfo.notInstalledCount));
				statusText.append(message);
			}
			break;
		}
		}

		alertText.setText(statusText);

		// adapter can be null, for example after onDestroy, so it is checked before the redraw.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	final void onDataChanged(){
	}
	
	private void initList(View container) {
		listView = (ListView) container.findViewById(R.id.normal_list);
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ApkItemClickListener(this));
	}

	private void initTitle(View container) {
		Resources resource = context.getResources();

		ImageView backButton = (ImageView) container.findViewById(R.id.res_lib_title_btn_left);
		TextView title = (TextView) container.findViewById(R.id.res_lib_title_text);
		rightButton = (ImageView) container.findViewById(R.id.res_lib_title_btn_right);
		alertText = (TextView) container.findViewById(R.id.plug_normal_alert_text);
		// Needs alertText from the line above; state 2 with count 1 shows the scanning text
		// straight away.
		this.updateStatus(2, 1);

		title.setText(resource.getString(R.string.apkmanage));
		backButton.setOnClickListener(new BackClickListener(this));
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new SelectAllClickListener(this));
	}

	private void initBottom(View container) {
		bottomBar = container.findViewById(R.id.plug_bottom);
		deleteButton = (TextView) container.findViewById(R.id.plug_bottom_button_2);
		installButton = (TextView) container.findViewById(R.id.plug_bottom_button_3);

		deleteButton.setVisibility(View.VISIBLE);
		installButton.setVisibility(View.VISIBLE);

		deleteButton.setText(R.string.del);
		installButton.setText(R.string.install);
		
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		installButton.setOnClickListener(new InstallClickListener(this));
	}

	/**
	 * Returns an unstarted task that adds the APKs it finds straight into the given list and
	 * reports to callback; onCreateView starts it.
	 */
	public AsyncTask<String, Integer, List<ApkInfo>> createScanTask(
			ProgressResultCallback<List<ApkInfo>> callback, List<ApkInfo> list) {
		return new ApkScanTask(context, callback, list);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logDebug("Fragment", "FragmentAPKManage,onCreateView");
		// The scan task is static in ApkManagerPlug, so while one is set, no new list or scan is
		// made and the counters are not reset.
		if (ApkManagerPlug.scanTask == null) {
			ApkInfo.installedCount = 0;
			ApkInfo.notInstalledCount = 0;
			apkList = new ArrayList<ApkInfo>(10);
			adapter = new ApkAdapter(context, apkList);
			loading = true;
			// execute() returns the task itself, which is stored so that onDestroy can cancel it.
			ApkManagerPlug.scanTask = this.createScanTask(this, apkList).execute();
		}

		View view = inflater.inflate(R.layout.plug_normal_list, null);
		// Registers for message 104 so that deletions refresh the status; onDestroy unregisters
		// it.
		BaseService.registerUIRefreshListener(messageCallback);
		initTitle(view);
		initBottom(view);
		initList(view);

		return view;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void onResult(List<ApkInfo> result) {
		LogUtils.logDebug("Fragment", "finish...");
		if (active) {
			updateStatus(3, 0);
		}
	}

	@Override
	public void onProgress(Integer... progress) {
		if (active) {
			// progress[0] is the scanner's running count of entries seen.
			updateStatus(1, progress[0]);
		}
	}
	

	@Override
	public void onResume() {
		LogUtils.logDebug("Fragment", "FragmentAPKManage, onResume");
		super.onResume();
		active = true;
		// The first resume after a scan starts only clears loading. Later resumes recount which
		// items are installed and rebuild both static counters from zero.
		if (!loading) {
			ApkInfo.installedCount = 0;
			ApkInfo.notInstalledCount = 0;
			List<ApkInfo> installedList = new ArrayList<ApkInfo>();
			ApkInfo info = null;
			PackageManager pm = getActivity().getPackageManager();
			PackageInfo item = null;
			for (int i = 0; i < apkList.size(); i++) {
				info = apkList.get(i);
				try {
					item = pm.getPackageInfo(info.packageName, 0);
					// For a versionText such as "v:1.2", text[1] is "1.2", which is then compared
					// with the installed versionName.
					String[] text = info.versionText.split(":");
					// An item counts as installed only when the installed version name matches. An
					// installed package with another version, or none, counts as not installed.
					if (text[1].equals(item.versionName)) {
						LogUtils.logDebug("Fragment", "text[1].equals(info.versionName)=" + item.versionName);
						info.installed = true;
						ApkInfo.installedCount++;
						installedList.add(info);
					}else{
						info.installed = false;
						ApkInfo.notInstalledCount++;
						LogUtils.logDebug("Fragment", "finder version ="+ text[1]+",installed version=" + item.versionName );
					}
				} catch (PackageManager.NameNotFoundException e) {
					info.installed = false;
					ApkInfo.notInstalledCount++;
				}
			}
			updateStatus(3, 0);
		} else {
			loading = false;
		}
	}

	@Override
	public void onPause() {
		LogUtils.logDebug("Fragment", "FragmentAPKManage, onPause");
		active = false;
		super.onPause();
	}

	@Override
	public void onDestroy() {
		LogUtils.logDebug("Fragment", "FragmentAPKManage,onDestroy");
		BaseService.unregisterUIRefreshListener(messageCallback);
		// The list is torn down only when a scan task is set; selected is cleared in every case.
		if (ApkManagerPlug.scanTask != null) {
			ApkManagerPlug.scanTask.cancel(true);
			ApkManagerPlug.scanTask = null;
			statusText = null;
			adapter = null;
			apkList.clear();
			apkList = null;
		}
		selected.clear();
		super.onDestroy();
	}

}
