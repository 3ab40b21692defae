/*
 * Shows the stored backups of one package returned by PopupLoader. The progress dialog is closed
 * first, and only a non-empty result fills the popup adapter and makes the popup visible.
 */
package galralix.org.weltedex.gamearchives;

import android.view.View;

import java.util.List;

import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.ResultCallback;
import galralix.org.weltedex.archive.CollectionUtils;

class PopupLoadCallback implements ResultCallback<List<AppInfo>>{
	final P_BackUp_MainActivity activity;

	PopupLoadCallback(P_BackUp_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<AppInfo> result) {
		activity.progressDialog.dismiss();
		// With no stored backups the popup stays hidden, since togglePopup only queries while the
		// popup is GONE.
		if (! CollectionUtils.isEmpty(result)) {
			activity.popupAdapter.setItems(result);
			activity.popupList.setVisibility(View.VISIBLE);
			activity.popupList.setAdapter(activity.popupAdapter);
		}
	}

}
