/*
 * Handles a tap in the running-process list. It kills the tapped package's background processes,
 * then reloads the whole list from SystemApis into the adapter.
 */
package obtaza.main.view;

import android.app.ActivityManager;
import android.view.View;
import android.widget.AdapterView;

import obtaza.framework.page.ItemInfo;
import obtaza.lib.SystemApis;

class KillProcessClickListener implements AdapterView.OnItemClickListener {
	final RecentTaskDialog owner;
	private final ActivityManager am;

	KillProcessClickListener(RecentTaskDialog owner, ActivityManager am) {
		this.owner = owner;
		this.am = am;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ItemInfo info = (ItemInfo)this.owner.runningAdapter.getItem(position);
		this.am.killBackgroundProcesses(info.packageName);

		// The list is reloaded rather than the row being removed, because killBackgroundProcesses
		// does not stop a package running in the foreground.
		this.owner.runningAdapter.setItems(SystemApis.getRunningAppList(this.owner.context));
	}
}
