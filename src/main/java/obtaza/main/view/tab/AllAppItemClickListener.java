/*
 * A short tap on an app tile only shows the long_click_to_drag hint toast, and the position is
 * ignored; dragging starts from a long press, which AllAppItemLongClickListener handles.
 */
package obtaza.main.view.tab;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

class AllAppItemClickListener implements AdapterView.OnItemClickListener {
	
	final AllAppGridFragment fragment;
	AllAppItemClickListener(AllAppGridFragment allappgridfragment) {
		fragment = allappgridfragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtils.logDebug("Fragment", "AllAppGridFragment,onItemClick");
		Toast.makeText(fragment.getActivity(), R.string.long_click_to_drag, Toast.LENGTH_SHORT)
        .show();
	}
}
