package obtaza.main.plugs;

import android.view.View;
import android.widget.AdapterView;

import obtaza.lib.LogUtils;

class AdItemClickListener implements AdapterView.OnItemClickListener {
	final AdScanFragment adFragment;

	AdItemClickListener(AdScanFragment plug) {
		this.adFragment = plug;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int position, long id) {
		// Tapping a result row only logs its position.
		LogUtils.logDebug("Fragment","position="+position);
	}

}
