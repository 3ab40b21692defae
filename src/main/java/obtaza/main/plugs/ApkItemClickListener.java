/*
 * Toggles the check state of a tapped row and keeps the fragment's selected list in step, adding
 * an item at most once and removing it when unchecked, then redraws the list.
 */
package obtaza.main.plugs;

import android.view.View;
import android.widget.AdapterView;

class ApkItemClickListener implements AdapterView.OnItemClickListener {
	private final ApkManageFragment fragment;
	
	ApkItemClickListener(ApkManageFragment parent){
		fragment = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ApkInfo item = fragment.adapter.getApk(position);
		item.checked = !item.checked;
		if (item.checked) {
			if (!fragment.selected.contains(item)) {
				fragment.selected.add(item);
			}
		} else {
			fragment.selected.remove(item);
		}
		fragment.onDataChanged();
		fragment.adapter.notifyDataSetChanged();
	}
}
