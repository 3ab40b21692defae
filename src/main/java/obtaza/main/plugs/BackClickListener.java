/*
 * Title-bar back button: hands the press to the host activity's onBackPressed.
 */
package obtaza.main.plugs;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ApkManageFragment fragment;
	
	BackClickListener(ApkManageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
