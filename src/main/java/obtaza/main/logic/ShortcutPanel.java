package obtaza.main.logic;

import android.content.Context;
import android.graphics.Rect;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Map;

import org.weltedex.master.R;

import obtaza.framework.page.PageItem;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemUtils;
import obtaza.main.view.PlugGridItem;

/**
 * Tracks a 3x3 grid of shortcut slots: each cell's screen rectangle, the cell under the finger,
 * and an AppInfo per slot index.
 */
public class ShortcutPanel {

    Context context;

    GridView gridView;

    Rect[] cellRects = new Rect[9];

    /**
     * -1 means no cell is selected. Otherwise it is 0..8, counted row by row.
     */
    int selectedIndex = -1;

    // 九宫格
    Rect visibleRect;

    private Map<Integer, AppInfo> itemStates = new HashMap<Integer, AppInfo>(9);

    public ShortcutPanel(Context c, GridView gv) {
        this.context = c;
        this.gridView = gv;
        gridView.setOnItemClickListener(new ShortcutItemClickListener(this));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Empties a slot only when it is checked. Its AppInfo is reset to the empty icon and blank
     * names, and the pager's page is replaced by an empty one and saved. Expects bindItem to have
     * stored an AppInfo for this index.
     */
    public void clearItem(int index) {

        AppInfo srcInfo = itemStates.get(index);
        if (srcInfo.checked == true) {
            srcInfo.checked = false;
            srcInfo.icon = context.getResources().getDrawable(
                    R.drawable.plug_empty);
            srcInfo.label = "";
            srcInfo.packageName = "";
            ShotcutPager spager = ShotcutPager.getInstance();
            PageItem pitem = spager.createEmptyPage(index);
            spager.putPage(index, pitem);
            spager.refresh();
            ShotcutPager.saveShotcut(context, pitem, index);
        }

    }

    /**
     * Moves the highlight to the cell under a screen point. Does nothing until computeCells has
     * run. A point outside the grid clears both highlight and selection.
     */
    public void onTouch(int x, int y) {
        if (visibleRect != null) {
            if (visibleRect.contains(x, y)) {
                for (int i = 0; i < 9; i++) {
                    if (cellRects[i].contains(x, y)) {
                        if (selectedIndex != -1) {
                            gridView.getChildAt(selectedIndex)
                                    .setBackgroundDrawable(null);
                        }

                        selectedIndex = i;
                        LogUtils.logDebug("ShortcutPanel", "here is in item="
                                + i);
                        gridView.getChildAt(selectedIndex).setBackgroundResource(
                                R.drawable.pql_item_bg_pressed);
                        break;
                    }
                }
            } else {// 不在当前gridView中
                if (selectedIndex != -1) {
                    gridView.getChildAt(selectedIndex).setBackgroundDrawable(
                            null);
                }
                selectedIndex = -1;
            }
        }
    }

    /**
     * Stores the item's icon, label and package for a slot, reusing any existing AppInfo. checked
     * is only ever set here, never cleared, so a blank package keeps an earlier checked flag.
     */
    public void bindItem(PageItem pageItem, int index) {
        final AppInfo info;
        AppInfo orig = itemStates.get(index);
        if (orig == null) {
            info = new AppInfo();
        } else {
            info = orig;
            itemStates.remove(index);
        }
        info.icon = pageItem.getIcon();
        info.label = pageItem.title;
        info.packageName = pageItem.packageName;
        if (!SystemUtils.isBlank(info.packageName)) {
            info.checked = true;
        }
        itemStates.put(index, info);
    }

    /**
     * Expects an AppInfo to already exist for this index.
     */
    public void restoreItem(PlugGridItem item, int index) {
        final AppInfo info = itemStates.get(index);

        info.checked = true;
        info.icon = item.plugIcon;
        info.label = item.plugTitle;
        info.packageName = item.plugName;
    }

    /**
     * Applies the picked item to the selected slot and clears every cell's highlight; x and y
     * are not read. Returns false when no cell is selected.
     */
    public boolean onResult(int x, int y, PlugGridItem item) {
        boolean result = false;
        if (selectedIndex >= 0 && selectedIndex < 9) {
            LogUtils.logDebug("ShortcutPanel", "resulit is in item="
                    + selectedIndex);
            restoreItem(item, selectedIndex);
            for (int i = 0; i < 9; i++) {
                gridView.getChildAt(i).setBackgroundDrawable(null);
            }
            gridView.invalidateViews();
            result = true;
        }
        return result;

    }

    public AppInfo getItemState(int index) {
        return itemStates.get(index);
    }

    /**
     * Converts the grid's visible area to screen coordinates and splits it into nine equal cells,
     * row by row. Integer division drops the remainder: 301 px wide gives 100 px cells, and the
     * last pixel column belongs to no cell. Must run after layout.
     */
    public void computeCells() {
        int outLoc[] = new int[2];
        visibleRect = new Rect();
        gridView.getLocalVisibleRect(visibleRect);
        gridView.getLocationOnScreen(outLoc);
        visibleRect.left += outLoc[0];
        visibleRect.top += outLoc[1];
        visibleRect.right += outLoc[0];
        visibleRect.bottom += outLoc[1];

        int width = (visibleRect.right - visibleRect.left);
        int height = (visibleRect.bottom - visibleRect.top);

        int cellWidth = width / 3;
        int cellHeight = height / 3;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                int index = i * 3 + j;
                cellRects[index] = new Rect();
                cellRects[index].left = visibleRect.left + (cellWidth * j);
                cellRects[index].top = visibleRect.top + (cellHeight * i);
                cellRects[index].right = cellRects[index].left + cellWidth;
                cellRects[index].bottom = cellRects[index].top + cellHeight;
            }
        }

    }

}
