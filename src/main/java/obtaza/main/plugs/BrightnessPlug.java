/*
 * Each press of this item cycles screen brightness through four fixed percentages and then the
 * system auto mode, with an icon for each step. refresh reads the system setting and picks the
 * nearest step, and init runs it once. onAction moves to the next step, writes the new value and
 * shows an alert.
 */
package obtaza.main.plugs;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.WindowManager;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.RefreshSource;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.SystemApis;
import obtaza.main.view.MainPopView;

/**
 * 屏幕亮度调节插件.
 */
public class BrightnessPlug extends LocalPageItem implements RefreshSource {

	/**
	 * Brightness steps in percent. Index 4 is treated as auto mode, so its value is never used as
	 * a brightness.
	 */
	private static final int[] levels = new int[] { 1, 30, 50,100,110 };
	/**
	 * One icon for each index of levels, in the same order.
	 */
	private static final int[] icons = new int[] { R.drawable.sb_brightness_15,
			R.drawable.sb_brightness_30, R.drawable.sb_birghtness_50, R.drawable.sb_birghtness_100,
			R.drawable.sb_birghtness_auto };
	WindowManager windowManager;
	ContentResolver resolver;
	int level;
	public BrightnessPlug(PageManager manager, Context context, ViewToggle view, Cursor cursor) {
		super(manager, context, view, cursor);
	}

	@Override
	protected void init() {
		resolver = context.getContentResolver();
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		this.refresh();
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> adapter) {
		// When leaving auto mode, system auto-brightness is switched off before a manual value is
		// set.
		if(level == 4){//当前是自动模式
			SystemApis.setAutoBrightness(resolver, false);
		}
		// Steps 0→1→2→3→4→0; adding levels.length keeps the sum non-negative.
		level = (level + 1 + levels.length) % levels.length;
		String alert = "";
		if(level == 4){//自动模式，打开系统自带的自动调节
			SystemApis.setAutoBrightness(resolver, true);
			alert = resources.getString(R.string.hit_birghtness_auto);
		}else{//手动模式
			// Converts percent to the 0–255 scale with integer division: 30 gives 7650/100 = 76,
			// and 100 gives 255.
			int max = (levels[level] * 255) / 100;
			SystemApis.setViewBrightness(windowManager, view.getContentView(),max );
			SystemApis.setScreenBrightness(resolver, max);
			alert = resources.getString(R.string.hit_birghtness).replace("s", String.valueOf(levels[level]));
		}
		setIcon(resources.getDrawable(icons[level]));
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		MainPopView.showAlert(alert);
	}

	@Override
	public void refresh() {
		if(SystemApis.isAutoBrightness(resolver)){//当前是自动模式
			level = 4;
		}else{//当前是手动模式
			int brightness = SystemApis.getScreenBrightness(resolver);
			int distanceIndex = 0;
			int distanceTmp;
			level = 0;
			// The nearest manual step wins. For brightness 128 the step values are 2, 76, 127 and
			// 255, so level moves from 0 to 1 to 2 and stays at 2. On a tie the higher index wins.
			for (int i = 1; i < 4; i++) {
				distanceIndex = Math.abs((levels[level] * 255) / 100 - brightness);
				distanceTmp = Math.abs((levels[i] * 255) / 100 - brightness);
				if (Math.min(distanceIndex, distanceTmp) == distanceTmp) {
					level = i;
				}
			}
		}
		
		setIcon(resources.getDrawable(icons[level]));
	}
}
