/*
 * Handles a tap in the dialog's recent-app list. It gets the ItemInfo at the tapped position from
 * the owner's recentAdapter, looks up that package's ApplicationInfo, launches it through
 * AppActions, and then closes the dialog.
 */
package obtaza.main.view;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.ItemInfo;
import obtaza.lib.AppActions;

class AppInfoClickListener implements AdapterView.OnItemClickListener {
	final RecentTaskDialog owner;

	AppInfoClickListener(RecentTaskDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ItemInfo item = (ItemInfo)this.owner.recentAdapter.getItem(position);
		try {
			AppActions.launchApp(BaseService.getInstance(), this.owner.owner.packageManager.getApplicationInfo(item.packageName, 0));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// This runs even when the package lookup throws, so the dialog closes either way.
		this.owner.cancel();
	}
}
