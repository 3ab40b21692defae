package obtaza.main.plugs;

import android.view.View;

class AdBackClickListener implements View.OnClickListener {
	final AdScanFragment adFragment;

	AdBackClickListener(AdScanFragment plug) {
		this.adFragment = plug;
	}

	@Override
	public void onClick(View paramView) {
		// The title bar's left button acts like the host activity's back key.
		adFragment.getHostActivity().onBackPressed();
	}

}
