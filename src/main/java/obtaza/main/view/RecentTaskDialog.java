/*
 * Builds and immediately shows a two-tab dialog. One tab holds a grid of running apps with a
 * memory gauge and a clear button, and the other holds a grid of recent apps. The constructor
 * stores the package and activity managers on its RecentTaskView owner, builds the running tab
 * before the recent tab and then selects the running tab. After a memory clear, onCleared posts
 * message 102, which empties the running grid and schedules message 103 one second later. Message
 * 103 redraws the gauge and reloads the running apps.
 */
package obtaza.main.view;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.ItemInfo;
import obtaza.framework.page.MessageListener;
import obtaza.framework.view.ItemListAdapter;
import obtaza.lib.SystemApis;
import obtaza.lib.SystemUtils;
import obtaza.main.plugs.MemoryClearCallback;
import obtaza.main.plugs.MemoryClearPlug;

public class RecentTaskDialog extends Dialog implements MessageListener,
		MemoryClearCallback {
	Context context;
	private TabHost tabHost;
	/**
	 * Created in initRunningTab. onMessage and refreshLists both depend on it existing.
	 */
	ItemListAdapter<ItemInfo> runningAdapter;
	ItemListAdapter<ItemInfo> recentAdapter;
	ProgressBar memoryBar;
	TextView memoryText;
	final RecentTaskView owner;

	public RecentTaskDialog(final RecentTaskView owner, Context context) {
		super(context);
		this.owner = owner;
		this.context = context;
		// Must precede setContentView, because window features cannot be requested once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		owner.packageManager = this.context.getPackageManager();
		owner.activityManager = (ActivityManager) this.context
				.getSystemService(Context.ACTIVITY_SERVICE);
		final Resources resource = this.context.getResources();
		View v = LayoutInflater.from(this.context).inflate(
				R.layout.recent_task, null);
		tabHost = (TabHost) v.findViewById(R.id.tabs);
		// An inflated TabHost needs setup before any tab is added.
		tabHost.setup();
		initRunningTab(v, tabHost);
		initRecentTab(v, tabHost);
		// The running-apps tab is the one shown first.
		tabHost.setCurrentTabByTag("running_app");
		setContentView(v);
		getWindow().setAttributes(
				SystemUtils.createOverlayParams(
						resource.getDimensionPixelSize(R.dimen.task_width),
						resource.getDimensionPixelSize(R.dimen.task_height)));
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.main_bg);
		setCanceledOnTouchOutside(true);
		show();
	}

	private void initRecentTab(View contentView, TabHost tabHost) {
		View indicator = LayoutInflater.from(context).inflate(
				R.layout.recent_task_title, null);
		TextView title = (TextView) indicator.findViewById(R.id.recent_title);
		TextView func = (TextView) indicator
				.findViewById(R.id.recent_title_func);
		title.setText(R.string.recent_apps);
		func.setText(R.string.press_to_run);
		tabHost.addTab(tabHost.newTabSpec("recent_task").setContent(R.id.task_view)
				.setIndicator(indicator));
		List<ItemInfo> items = SystemApis.getRecentAppItems(context, -1 );
		GridView taskView = (GridView) contentView.findViewById(R.id.task_view);
		recentAdapter = new RecentTaskAdapter(this, context, items,
				R.layout.item_normal_in_grid, R.id.grid_item_image,
				R.id.grid_item_text, -1);
		taskView.setAdapter(recentAdapter);
		taskView.setOnItemClickListener(new AppInfoClickListener(this));
	}

	/**
	 * Used memory is total minus available. Example: total 2,000,000 and available 500,000 give
	 * used 1,500,000, so the template shows 1464 for "$" and 75 for "@", and the bar is set to 75.
	 */
	private void updateMemory() {
		int memAvail = (int) SystemApis.getAvailableMemory(owner.activityManager);
		int memtotal = (int) SystemApis.getTotalMemory(owner.activityManager);
		int memused = memtotal - memAvail;
		// Multiplying by 100L switches to long arithmetic, so a large used value times 100 cannot
		// overflow int. A total of zero or less gives 0 percent.
		int memPercent = memtotal > 0 ? (int) (memused * 100L / memtotal) : 0;
		String memUsedText = context.getString(R.string.used_memory);
		// Shifting right by 10 divides by 1024 and drops the remainder.
		memUsedText = memUsedText.replace("$", String.valueOf(memused >> 10));
		memUsedText = memUsedText.replace("@", String.valueOf(memPercent));
		memoryText.setText(memUsedText);
		memoryBar.setProgress(memPercent);
	}

	private void initRunningTab(View contentView, TabHost host) {
		View indicator = LayoutInflater.from(context).inflate(
				R.layout.recent_task_title, null);
		TextView title = (TextView) indicator.findViewById(R.id.recent_title);
		TextView func = (TextView) indicator
				.findViewById(R.id.recent_title_func);
		title.setText(R.string.running_apps);
		func.setText(R.string.press_to_close);
		host.addTab(host.newTabSpec("running_app").setContent(R.id.app_view)
				.setIndicator(indicator));
		List<ItemInfo> list = SystemApis.getRunningAppList(context);
		GridView appGridView = (GridView) contentView
				.findViewById(R.id.app_gridview);
		runningAdapter = new ProcessListAdapter(this, context, list,
				R.layout.item_normal_in_grid, R.id.grid_item_image,
				R.id.grid_item_text, -1);

		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		appGridView.setAdapter(runningAdapter);
		// A tap on a running app goes to KillProcessClickListener together with this activity
		// manager.
		appGridView
				.setOnItemClickListener(new KillProcessClickListener(this,
						activityManager));
		memoryText = (TextView) contentView.findViewById(R.id.memory_info);
		memoryBar = (ProgressBar) contentView
				.findViewById(R.id.memory_progress_bar);
		// Depends on memoryText and memoryBar being assigned just above.
		updateMemory();
		Button clearButton = (Button) contentView.findViewById(R.id.app_clear);

		clearButton.setOnClickListener(new ClearMemoryClickListener(this));
	}

	/**
	 * Replaces the contents of both adapters with freshly queried lists. RecentTaskView calls this
	 * before reshowing the dialog.
	 */
	public void refreshLists() {
		List<ItemInfo> list = SystemApis.getRunningAppList(context);
		runningAdapter.setItems(list);
		list = SystemApis.getRecentAppItems(context, -1);
		recentAdapter.setItems(list);
	}

	@Override
	public boolean onMessage(Message msg) {
		switch (msg.what) {
		case 102:
			// Empties the grid at once, then queries again 1000 ms later in message 103.
			runningAdapter.setItems(new ArrayList<ItemInfo>());
			BaseService.sendMessageDelayed(103,
					1000);
			break;
		case 103:
			updateMemory();
			runningAdapter.setItems(SystemApis.getRunningAppList(context));
			break;
		default:
			// Unknown codes are left for other listeners.
			return false;
		}
		return true;
	}

	@Override
	public void onCleared(MemoryClearPlug plug) {
		// Detaches from the plug, then posts 102 with no delay so that the grid update runs on
		// BaseService's handler.
		plug.setListener(null);
		BaseService.sendMessageDelayed(102, 0);
	}
}
