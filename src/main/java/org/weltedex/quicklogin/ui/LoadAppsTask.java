/*
 * Builds an AppItem for each launchable app on a background thread and marks those already in the
 * dialog's selection as checked. It reports progress only through the owner's handler. It sends 1
 * before loading, 3 once the new list is stored in owner.items, and 2 when the task ends normally
 * or is cancelled.
 */
package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.quicklogin.AppInfoHelper;
import org.weltedex.quicklogin.AppItem;
import org.weltedex.quicklogin.MainService;

    class LoadAppsTask extends AsyncTask<Void, Void, List<AppItem>> {
		LoadAppsTask(GameSelectDialog owner){
			super();
			this.owner=owner;
		}
		
		@Override
		protected List<AppItem> doInBackground(Void... params) {
			owner.handler.sendEmptyMessage(1);
			
			// A new list, so the list the adapter holds is not changed off the main thread.
			List<AppItem> items = new ArrayList<AppItem>();
			Context ctx=MainService.getInstance();
			PackageManager pm=ctx.getPackageManager();
			AppItem item;
			
			for(ApplicationInfo app:AppInfoHelper.getLaunchableApps(ctx)){
				item = new AppItem();
				item.packageName=app.packageName;
				item.label = app.loadLabel(pm).toString();
				item.icon = app.loadIcon(pm);
				// already selected packages go to the front
				if(owner.selectedPackages.contains(app.packageName)){
					item.checked=true;
					// Each selected app is inserted at index 0, so selected apps end up in reverse
					// of their launch-list order. For A, B and C with A and C selected, the list
					// is C, A, B.
					items.add(0,item);
				}else{
					items.add(item);
				}
			}
			owner.items = items;
			owner.handler.sendEmptyMessage(3);
	    	return owner.items;
		}
		
		@Override
		protected void onPostExecute(List<AppItem> result){
			owner.handler.sendEmptyMessage(2);
			super.onPostExecute(result);
		}
		
		@Override
		protected void	onCancelled(){
			owner.handler.sendEmptyMessage(2);
			super.onCancelled();
		}
		
		final GameSelectDialog owner;
    }
