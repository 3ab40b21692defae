package obtaza.framework.view;

import android.view.View;

/**
 * Reuses apkUrl as the download link, the same source used when a type 3 plug is missing.
 */
class UpdateClickListener implements View.OnClickListener {
	final PlugSettingFragment fragment;

	UpdateClickListener(PlugSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startDownload(fragment.plug.apkUrl);
	}
}
