/*
 * A tap on a system tool tile only shows the long_click_to_drag hint toast. The log records the
 * grid's selected item position, not the tapped position argument.
 */
package obtaza.main.view.tab;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

class SysToolItemClickListener implements AdapterView.OnItemClickListener{

	final SysToolGridFragment fragment;
	
	SysToolItemClickListener(SysToolGridFragment systoolgridfragment) {
		fragment = systoolgridfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		LogUtils.logDebug("Fragment", "SysToolGridFragment,onItemClick,parent.getSelectedItemPosition()="+parent.getSelectedItemPosition());
		Toast.makeText(fragment.getActivity(), R.string.long_click_to_drag, Toast.LENGTH_SHORT)
        .show();
	}
}
