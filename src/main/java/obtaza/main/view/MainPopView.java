/*
 * Drives the main floating panel as a lazily created singleton. The first onShow builds a
 * MainDialog, which calls back into initTitle, initSettingButton and initPager to fill its layout.
 * Later shows reload the pages and reshow the same dialog. Messages arrive through the BaseService
 * handler: code 100 shows a temporary alert in the title, and code 101 reloads the pages. Each
 * alert that differs from the title schedules a title restore 2800 ms later, and alertCount tracks
 * the pending restores so that only the last one takes effect.
 */
package obtaza.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.MessageListener;
import obtaza.framework.page.PageManager;
import obtaza.framework.page.Task;
import obtaza.framework.page.TaskRunner;
import obtaza.framework.view.DelayedToggle;
import obtaza.framework.view.MainFragmentActivity;
import obtaza.framework.view.Reloadable;
import obtaza.framework.view.SBViewPager;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;
import obtaza.main.logic.MainService;

public class MainPopView extends DelayedToggle implements
		MessageListener, TaskRunner {
	private static MainPopView instance;
	/**
	 * Set by MainDialog's constructor before any init method runs, because every one of them looks
	 * up views within it.
	 */
	LinearLayout rootLayout;
	/**
	 * Default title text. initTitle fills it from the app name string only while it is null, and
	 * onMessage treats a message equal to it as a restore.
	 */
	String title;
	SBViewPager pager;
	private TextView titleView;
	private MainDialog mainDialog;
	private List<Reloadable> pageItems;
	/**
	 * Index of the last selected page, written by PageChangeListener. enterSettings opens "more"
	 * for page 0 and "shotcut" for any other page.
	 */
	int currentPage = 0;
	private CirclePageIndicator pageIndicator;
	private ImageView settingButton;
	/**
	 * Registered for connectivity-change broadcasts by MainDialog's constructor.
	 */
	BroadcastReceiver receiver = new SwitchReceiver(this);
	/**
	 * Created once and then resized in place, so every window update reuses this same object.
	 */
	private WindowManager.LayoutParams layoutParams;
	/**
	 * Number of delayed title restores still pending. onMessage raises it for each alert and
	 * lowers it for each restore.
	 */
	int alertCount;

	/**
	 * Registering with BaseService here is what routes messages 100 and 101 to onMessage.
	 */
	private MainPopView() {
		BaseService.registerUIRefreshListener(this);
	}

	/**
	 * Posts the text as message 100 on BaseService's handler, so the title changes on that
	 * handler's thread rather than on the caller's.
	 */
	public static void showAlert(String text) {
		Handler handler = BaseService.getHandler();
		handler.sendMessage(handler.obtainMessage(100,
				text));
	}

	/**
	 * Portrait, or a null config, uses main_view_width and main_view_height, and landscape uses
	 * the land dimensions. Any other orientation leaves both sizes at 0, which gives a 0 by 0
	 * window.
	 */
	final WindowManager.LayoutParams buildLayoutParams(final Configuration config) {
		int width = 0, height = 0;
		Resources resource = BaseService.getInstance().getResources();

		if (config != null) {
			if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
				width = resource.getDimensionPixelSize(R.dimen.main_view_width);
				height = resource
						.getDimensionPixelSize(R.dimen.main_view_height);
			} else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				width = resource
						.getDimensionPixelSize(R.dimen.main_view_land_width);
				height = resource
						.getDimensionPixelSize(R.dimen.main_view_land_height);
			}
		} else {
			width = resource.getDimensionPixelSize(R.dimen.main_view_width);
			height = resource.getDimensionPixelSize(R.dimen.main_view_height);
		}
		// The first call creates overlay params. Later calls only change the width and height of
		// the same object.
		if (layoutParams == null) {
			layoutParams = SystemUtils.createOverlayParams(width, height);
		} else {
			layoutParams.width = width;
			layoutParams.height = height;
		}
		return layoutParams;
	}

	public static MainPopView getInstance() {
		if (null == instance) {
			instance = new MainPopView();
		}
		return instance;
	}

	/**
	 * Requires rootLayout to have been inflated already.
	 */
	final void initTitle() {

		Context context = BaseService.getInstance();
		titleView = (TextView) rootLayout.findViewById(R.id.main_alter_text);
		if (title == null) {
			title = context.getString(R.string.master_app_name);
		}
		titleView.setText(title);
	}

	final void initSettingButton() {
		settingButton = (ImageView) rootLayout.findViewById(R.id.main_btn_set);
		settingButton.setOnClickListener(new SettingClickListener(this));
	}

	/**
	 * Hides the panel before opening the settings fragment. For example, currentPage 0 passes
	 * "more" and currentPage 1 passes "shotcut".
	 */
	final void enterSettings() {
		LogUtils.logDebug("ISBPopView", "mainscreen ,,,,enterSetting");
		setVisible(false);
		MainFragmentActivity.start(BaseService.getInstance(),
				SettingMainFragment.newInstance(currentPage == 0 ? "more"
						: "shotcut"));
	}

	/**
	 * Safe to run again: pageItems is cleared and reused rather than replaced. Each PageManager
	 * from MainService.getPagesById is added in key-set order and gets the pager as its listener.
	 * The indicator is then bound to the pager and moved to currentPage.
	 */
	final void initPager() {
		BaseService service = BaseService.getInstance();
		pageIndicator = (CirclePageIndicator) rootLayout
				.findViewById(R.id.titles);
		Map<Integer, PageManager> pageItemsMap;
		if (pageItems == null) {
			pageItems = new ArrayList<Reloadable>();
		} else {
			pageItems.clear();
		}
		pageItemsMap = MainService.getPagesById();
		pager = (SBViewPager) rootLayout.findViewById(R.id.main_pager);
		pager.init(service, pageItemsMap);
		PageManager item;
		for (Object e : pageItemsMap.keySet()) {
			item = pageItemsMap.get(e);
			pageItems.add(item);
			item.setListener(pager);
		}
		pageIndicator.setViewPager(pager);
		// Reselects the last chosen page when the layout is rebuilt.
		pageIndicator.setCurrentItem(currentPage);
		pageIndicator.setOnPageChangeListener(new PageChangeListener(this,
				pageItemsMap));
	}

	@Override
	public View getContentView() {
		// Requires a prior onShow, since mainDialog is created there.
		return mainDialog.getWindow().getDecorView();
	}

	/**
	 * Does nothing until the first onShow has created the dialog.
	 */
	public void updateLayout(Configuration config) {
		if (mainDialog != null) {
			mainDialog.getWindow().setAttributes(buildLayoutParams(config));
		}
	}

	@Override
	public boolean onMessage(Message msg) {
		boolean ret = false;
		String text;
		final String TAG = "ISBPopView";
		switch (msg.what) {
		// Trace for two alerts A then B: alertCount becomes 2. A's restore lowers it to 1 and
		// returns without touching the text. B's restore lowers it to 0 and sets the title back.
		case 100:

			text = (String) msg.obj;
			if (text == null)
				LogUtils.logDebug(TAG, "main dialog processUIMSG, msg id="
						+ msg.what + " beshow=" + "null");
			else
				LogUtils.logDebug(TAG, "main dialog processUIMSG, msg id="
						+ msg.what + " beshow=" + text);
			// A panel never shown has no title view to show the alert in.
			if (titleView == null) {
				break;
			}
			// A message equal to the title is a restore. Only the last pending restore, with
			// alertCount at 1 or less, falls through to reset the text.
			if (text.equals(title)) {
				if (alertCount <= 1) {
					--alertCount;
				} else {
					--alertCount;
					return true;
				}
			}
			titleView.setText(text);
			if (!text.equals(title)) {
				// restore the default title after a short delay
				Handler handler = BaseService.getHandler();
				handler.sendMessageDelayed(handler.obtainMessage(
						100, title), 2800);
				// Counted so that earlier restores can be skipped while a later alert is still on
				// screen.
				++alertCount;
				return true;
			}

			ret = true;
			break;
		// Message 101 reloads every page and then notifies the pager; a panel never shown has
		// nothing to reload yet.
		case 101:
			if (pager == null) {
				break;
			}
			refreshPages();
			pager.onPlugVisibleChanged();
			break;
		default:
			ret = false;
			break;
		}
		return ret;
	}

	@Override
	public void onShow() {
		// The first show constructs the dialog, which shows itself. Later shows reload the pages
		// before showing the dialog again.
		if (mainDialog == null) {
			mainDialog = new MainDialog(this, BaseService.getInstance());
			mainDialog.setOnCancelListener(new MainCancelListener(this));
		} else {
			refreshPages();
			mainDialog.show();
		}
	}

	@Override
	public void onHide() {
		// Cancelling triggers MainCancelListener, which shows FloatView again. This requires a
		// prior onShow.
		mainDialog.cancel();
	}

	/**
	 * Reloads each non-null page and then refreshes the pager's grids. Requires initPager to have
	 * run.
	 */
	public void refreshPages() {
		for (Reloadable pageItem : pageItems) {
			if (pageItem != null) {
				pageItem.reload();
			}
		}
		pager.refreshGrids();
	}

	@Override
	public void runTask(Task task) {

	}
}
