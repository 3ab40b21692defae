/*
 * Receives the first app list from LocalArchiveLoader. Only when the list holds items does it hide
 * the loading view, show the content view and bind the filled adapter to the main list.
 */
package galralix.org.weltedex.gamearchives;

import android.view.View;

import java.util.List;

import galralix.org.weltedex.model.AppInfo;
import galralix.org.weltedex.task.ResultCallback;
import galralix.org.weltedex.archive.CollectionUtils;

class ArchiveLoadCallback implements ResultCallback<List<AppInfo>>{
	final P_BackUp_MainActivity activity;

	ArchiveLoadCallback(P_BackUp_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<AppInfo> result) {
		// On a null or empty result the loading view stays on screen.
		if (! CollectionUtils.isEmpty(result)) {
			activity.loadingView.setVisibility(View.GONE);
			activity.contentView.setVisibility(View.VISIBLE);
			activity.archiveAdapter.setItems(result);
			activity.archiveList.setAdapter(activity.archiveAdapter);
		}
	}
}
