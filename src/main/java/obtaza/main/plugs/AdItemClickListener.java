/*
 * Item click listener for the ad scan result list. A tap only writes the clicked position to the
 * debug log and opens nothing.
 */
package obtaza.main.plugs;

import android.view.View;
import android.widget.AdapterView;

import obtaza.lib.LogUtils;

class AdItemClickListener implements AdapterView.OnItemClickListener {
	final AdScanFragment adFragment;

	AdItemClickListener(AdScanFragment fragment) {
		this.adFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		LogUtils.logDebug("Fragment","position="+position);
	}

}
