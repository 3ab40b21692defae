/*
 * On a long press, passes the pressed app to HomeSetFragment's startDrag along with the tile's
 * visible bounds, its screen position and its drawing cache, with null in the page-item slot
 * because this grid holds apps.
 */
package obtaza.main.view.tab;

import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;

import obtaza.lib.LogUtils;
import obtaza.main.logic.AppInfo;
import obtaza.main.view.HomeSetFragment;

class AllAppItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final AllAppGridFragment fragment;
	
	AllAppItemLongClickListener(AllAppGridFragment allappgridfragment) {
		fragment = allappgridfragment;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtils.logDebug("Fragment", "AllAppGridFragment,onItemLongClick");
	   
		// Reads through the fragment's public adapter, so the position has to index that adapter's
		// current list.
		AppInfo appinfo = (AppInfo)fragment.gridadapter.getItem(position);
		Rect rect = new Rect();
        int location[] = new int[2];
        // rect gets the visible part of the view in its own coordinates, and location gets its screen x
        // and y.
        view.getLocalVisibleRect(rect);
        view.getLocationOnScreen(location);
        HomeSetFragment.getInstance().startDrag(fragment.getActivity(), null, appinfo, rect, location, view.getDrawingCache());
      
        // Returning true consumes the long press, so no click fires after it.
        return true;
	}
}
