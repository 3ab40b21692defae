/*
 * Lets the user fill the shortcut grid by dragging. onCreateView builds a ShortcutPanel over the
 * grid view, binds the pages ShotcutPager holds at positions 0 to 8, and adds a TabFragment child.
 * Calling startDrag creates a floating PlugGridItem and sets the dragging flag. From then on,
 * handleTouchEvent feeds raw move points to dragTo and the release point to drop. drop asks the
 * panel which cell was hit, stores and saves the page for that slot, then releases the floating
 * item. startDrag needs the view built first, since it calls computeCells on the panel.
 */
package obtaza.main.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.weltedex.master.R;

import obtaza.framework.page.AppPackageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.view.BaseFragment;
import obtaza.lib.LogUtils;
import obtaza.main.logic.AppInfo;
import obtaza.main.logic.ShortcutPanel;
import obtaza.main.logic.ShotcutPager;
import obtaza.main.view.tab.TabFragment;

/**
 * Settings page for the shortcut grid. An item is dragged over the grid and dropped on a cell,
 * which stores that item's page in the chosen slot. One shared instance is kept, and it is reset
 * in onDestroy().
 */
public class HomeSetFragment extends BaseFragment {
	private static HomeSetFragment instance;
	/**
	 * True from startDrag until drop; while it is true, handleTouchEvent consumes every event
	 * instead of letting the base class decide.
	 */
	private boolean dragging;
	private ShortcutPanel shortcutGrid;
	private PlugGridItem plugItem;
	/**
	 * Half the dragged cell's height in pixels, set in startDrag; a 120-pixel-high cell gives 60.
	 */
	private int offsetY;
	/**
	 * Number of grid slots; setupGrid binds and lists positions 0 through 8.
	 */
	private static int shortcutCount = 9;

	public static HomeSetFragment getInstance() {
		if (instance == null) {
			instance = new HomeSetFragment();
		}
		return instance;
	}

	/**
	 * Moves the floating item and lets the panel track the cell under the finger. The panel gets
	 * the raw point, not the offset one. Either step is skipped when its object is null.
	 */
	private void dragTo(int currentX, int currentY) {
		if (plugItem != null) {
			// keep the touch point at the vertical centre of the dragged item
			plugItem.moveTo(currentX, currentY - offsetY);
		}

		if (shortcutGrid != null) {
			shortcutGrid.onTouch(currentX, currentY);
		}

	}

	/**
	 * Builds a new ShortcutPanel each time the view is created. It binds the pager's pages to
	 * slots 0 to 8, then reads back each slot's AppInfo as the adapter's data. A position with no
	 * stored page passes null to bindItem.
	 */
	private void setupGrid(View view) {
		GridView gv = (GridView)view.findViewById(R.id.shortcut_gridview);

		if (this.shortcutGrid != null) {
			this.shortcutGrid = null;
		}

		this.shortcutGrid = new ShortcutPanel(getActivity(), gv);

		Map<Float, PageItem> pagesByPos = ShotcutPager.getInstance().getPagesByPosition();

		int startPos = 0;
		for (int i = startPos; i < shortcutCount; i++) {
			// The map is keyed by Float, so the slot index is converted with i * 1.0F; slot 3
			// looks up key 3.0.
			this.shortcutGrid.bindItem(pagesByPos.get(Float.valueOf(i * 1.0F)), i - startPos);
		}

		// Read only after every slot is bound, so each entry reflects the page just bound to it.
		List<AppInfo> data = new ArrayList(shortcutCount - startPos);
		for (int i = startPos; i < shortcutCount; i++) {
			data.add(this.shortcutGrid.getItemState(i - startPos));
		}

		Drawable icon = getResources().getDrawable(R.drawable.alert_del);
		// alert_del becomes the adapter's secondary icon, which ShortcutAdapter shows only on
		// items whose checked flag is set.
		ShortcutAdapter adapter = new ShortcutAdapter(this, getActivity(), data, R.layout.item_shortcut_in_grid, R.id.plug_item_image, R.id.plug_item_text, R.id.plug_item_indentify, icon);
		gv.setAdapter(adapter);
	}

	/**
	 * If the panel reports a hit, a dragged item that already has a page is moved by setting its
	 * sort weight to the slot. A dragged app with no page gets a new AppPackageItem built from the
	 * floating item's name, title and icon. Either way, the page is put in ShotcutPager, the pager
	 * is refreshed, and the slot is saved.
	 */
	private void drop(int currentX, int currentY) {
		this.dragging = false;
		// A drop outside the grid selects no slot and stores nothing.
		if (this.shortcutGrid != null && this.shortcutGrid.onResult(currentX, currentY, this.plugItem)) {

			ShotcutPager shortcutPager = ShotcutPager.getInstance();
			int selectedIndex = this.shortcutGrid.getSelectedIndex();
			PageItem item = this.plugItem.getPageItem();
			if (item == null) {
				// Kept as the version code only if the package lookup below throws.
				int versionCode = 100;
				try {
					versionCode = getActivity().getPackageManager().getPackageInfo(this.plugItem.plugName, 0).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				item = new AppPackageItem(shortcutPager, getActivity(), MainPopView.getInstance(), 0, selectedIndex, true, this.plugItem.plugTitle, "", this.plugItem.plugName, "", versionCode, "");
				item.setIcon(this.plugItem.plugIcon);
			} else {
				item.setSortWeight(selectedIndex);
			}
			shortcutPager.putPage(selectedIndex, item);
			shortcutPager.refresh();
			ShotcutPager.saveShotcut(getActivity(), item, selectedIndex);
		}
		// Runs whether or not a slot was hit, and clears plugItem for the next drag.
		this.plugItem.release();
		this.plugItem = null;
	}

	private void setupTabs(View view) {
		// Adds a TabFragment, created from its class name, to this page's R.id.tab container with
		// no tag.
		addChildFragment(R.id.tab, getChildFragmentManager(), (BaseFragment)Fragment.instantiate(getActivity(), TabFragment.class.getName()), null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logDebug("Fragment", "FragmentSetHome, onCreateView,getActivity()==null? " + (getActivity() == null) + ", isfinishing=" + getActivity().isFinishing());

		View view = inflater.inflate(R.layout.setting_home, null);

		setupGrid(view);
		setupTabs(view);

		return view;
	}

	/**
	 * Starts a drag from either a shortcut page or an installed app. packageItem is used when it
	 * is non-null; otherwise appItem supplies the package name, label and icon, and the floating
	 * item has no page, which later makes drop build one. The floating item takes the source
	 * cell's size, starts at location shifted up by offsetY, and is given scale 1.5.
	 */
	public void startDrag(Context context, PageItem packageItem, AppInfo appItem, Rect gridItemBounds, int[] location, Bitmap gridItemImage) {
		this.dragging = true;
		if (packageItem != null) {
			this.plugItem = PlugGridItem.create(context, packageItem.packageName, packageItem.title, packageItem.getIcon(), packageItem);
		} else {
			this.plugItem = PlugGridItem.create(context, appItem.packageName, appItem.label, appItem.icon, null);
		}

		float scale = 1.0F;

		// With scale 1.0 these equal the cell's size: bounds 0,0 to 100,120 give w 100 and h 120,
		// then offsetY 60, and a location y of 500 places the item at y 440.
		int w = (int)(scale * (gridItemBounds.right - gridItemBounds.left));
		int h = (int)(scale * (gridItemBounds.bottom - gridItemBounds.top));

		this.offsetY = (h >> 1);

		int x = location[0];
		// This is the same offset dragTo applies, so the item starts where later moves will keep
		// it.
		int y = location[1] - this.offsetY;

		WindowManager.LayoutParams layoutParams = this.plugItem.initLayoutParams(Integer.valueOf(x), Integer.valueOf(y));

		layoutParams.width = w;
		layoutParams.height = h;

		this.plugItem.moveBy(new Integer[0]);

		// Clears the floating view's own touch listener; drag input reaches this fragment through
		// handleTouchEvent instead.
		this.plugItem.getView().setOnTouchListener(null);

		this.plugItem.setScale(1.5F);

		// Uses the panel built in setupGrid, so startDrag must not run before onCreateView.
		this.shortcutGrid.computeCells();
	}

	@Override
	public boolean hasTouchIntercept() {
		return true;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	/**
	 * While dragging, every event is consumed. Actions UP, CANCEL and OUTSIDE drop at the raw point,
	 * and MOVE drags. Other actions have no effect. When not dragging, the base
	 * class decides.
	 */
	@Override
	public boolean handleTouchEvent(MotionEvent event) {
		boolean consume = false;

		if (this.dragging) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_OUTSIDE:
			case MotionEvent.ACTION_CANCEL:
				drop((int)event.getRawX(), (int)event.getRawY());
				break;
			// MOVE is the last case, so it needs no break.
			case MotionEvent.ACTION_MOVE:
				dragTo((int)event.getRawX(), (int)event.getRawY());
			}
			consume = true;
		} else {
			consume = super.handleTouchEvent(event);
		}

		return consume;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onStart() {
		LogUtils.logDebug("Fragment", "FragmentSetHome, onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		LogUtils.logDebug("Fragment", "FragmentSetHome, onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		LogUtils.logDebug("Fragment", "FragmentSetHome, onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		LogUtils.logDebug("Fragment", "FragmentSetHome, onStop");
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Besides clearing the shared instance, this resets the drag state and drops the panel, so
		// a later getInstance() starts from a fresh fragment.
		LogUtils.logDebug("Fragment", "FragmentSetHome, onDestroy");
		super.onDestroy();

		this.plugItem = null;
		this.shortcutGrid = null;
		this.dragging = false;

		instance = null;
	}
}
