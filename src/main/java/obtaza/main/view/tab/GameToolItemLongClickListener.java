/*
 * On a long press, starts a drag of the pressed PageItem through HomeSetFragment. For a disabled
 * item, it shows a centered can_not_drag_install_first toast instead.
 */
package obtaza.main.view.tab;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.weltedex.master.R;

import obtaza.framework.page.PageItem;
import obtaza.framework.view.ItemListAdapter;
import obtaza.lib.LogUtils;
import obtaza.main.view.HomeSetFragment;

class GameToolItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final GameToolGridFragment fragment;
	private final ItemListAdapter adapter;
	
	GameToolItemLongClickListener(GameToolGridFragment gametoolgridfragment, ItemListAdapter adapter) {
		fragment = gametoolgridfragment;
		this.adapter = adapter;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.logDebug("Fragment", "GameToolGridFragment,onItemLongClick");
		
		// Uses the adapter passed in at construction instead of parent, so the position indexes
		// that adapter's list directly.
		PageItem pageItem = (PageItem)adapter.getItem(position);
		// Only enabled items, which the adapter draws at full opacity, can be dragged; startDrag
		// gets null in its app slot here.
		if (pageItem.isEnabled()) {
			 Rect rect = new Rect();
	         int location[] = new int[2];
	         view.getLocalVisibleRect(rect);
	         view.getLocationOnScreen(location);
	         HomeSetFragment.getInstance().startDrag(fragment.getActivity(), pageItem, null, rect, location, view.getDrawingCache());
		} else {
			Toast toast = Toast.makeText(fragment.getActivity(), R.string.can_not_drag_install_first, Toast.LENGTH_SHORT);
			// Centers the toast vertically, with zero x and y offsets.
			toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
			toast.show();
		}
        // true is returned in both branches, so the long press is consumed even when no drag
        // starts.
        return true;
	}
}
