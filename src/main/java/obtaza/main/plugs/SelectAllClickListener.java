/*
 * Title-bar button that alternately checks every listed APK and unchecks them all, rebuilds the
 * fragment's selected list to match, and then redraws the list.
 */
package obtaza.main.plugs;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
	
	final ApkManageFragment fragment;
	
	SelectAllClickListener(ApkManageFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.selectAll = !fragment.selectAll;
		if (fragment.selectAll) {
			// Clearing first keeps items that were already checked from being added twice.
			fragment.selected.clear();
			for (ApkInfo item : fragment.apkList) {
				item.checked = true;
				fragment.selected.add(item);
			}
		} else {
			fragment.selected.clear();
			for (ApkInfo item : fragment.apkList) {
				item.checked = false;
			}
		}
		fragment.onDataChanged();
		fragment.adapter.notifyDataSetChanged();
	}
}
