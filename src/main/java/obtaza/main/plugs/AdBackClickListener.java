/*
 * Click listener for the ad scan screen's header back button. A tap acts like the host activity's
 * back key.
 */
package obtaza.main.plugs;

import android.view.View;

class AdBackClickListener implements View.OnClickListener {
	final AdScanFragment adFragment;

	AdBackClickListener(AdScanFragment fragment) {
		this.adFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		adFragment.getHostActivity().onBackPressed();
	}

}
