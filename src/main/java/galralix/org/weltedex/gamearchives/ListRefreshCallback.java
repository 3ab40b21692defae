/*
 * Handles the refreshed app list from AllArchivesLoader: a non-empty result replaces the adapter
 * items, notifies the list and hides the popup.
 */
package galralix.org.weltedex.gamearchives;

import android.view.View;

import java.util.List;

import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.ResultCallback;
import galralix.org.weltedex.archive.CollectionUtils;

/**
 * 刷新列表时回调方法(展示数据)
 *
 */
class ListRefreshCallback implements ResultCallback<List<AppInfo>>{
	final P_BackUp_MainActivity activity;

	ListRefreshCallback(P_BackUp_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<AppInfo> result) {
		//更新适配器，刷新列表
		if (! CollectionUtils.isEmpty(result)) {
			activity.archiveAdapter.setItems(result);
			activity.archiveAdapter.notifyDataSetChanged();
			activity.popupList.setVisibility(View.GONE);
		}
		// Dismissed outside the check so the dialog shown by loadArchives closes even on an empty
		// or null result.
		activity.progressDialog.dismiss();
	}
}
