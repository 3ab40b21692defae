/*
 * Starts the system installer for the first checked APK only; with nothing checked it shows a
 * toast instead.
 */
package obtaza.main.plugs;

import android.view.View;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.lib.AppActions;

class InstallClickListener implements View.OnClickListener {
	final ApkManageFragment fragment;
	
	InstallClickListener(ApkManageFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.selected.size() == 0) {
			BaseService.showToast(R.string.no_item_select);
		} else {
			String path = fragment.selected.get(0).path;
			fragment.getActivity().startActivity(AppActions.createInstallIntent(path));
		}
	}
}
