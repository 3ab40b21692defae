package org.weltedex.quicklogin.ui;

import android.view.View;
import android.widget.AdapterView;

import org.weltedex.quicklogin.AppItem;

    /**
     * A tap flips the item's checked flag and asks the handler to rebind the grid so the overlay
     * redraws. It then adds or removes the package in the dialog's selection list.
     */
    class GameSelectItemClickListener implements AdapterView.OnItemClickListener {
    	GameSelectItemClickListener(GameSelectDialog owner){
    		this.owner=owner;
    	}
		@Override
		public void onItemClick(AdapterView<?> adapter, View item, int position,
				long id) {
			AppItem appItem=(AppItem)adapter.getItemAtPosition(position);
			appItem.checked = !appItem.checked;
			owner.handler.sendEmptyMessage(3);
			if(appItem.checked){
				owner.selectedPackages.add(appItem.packageName);
			}else{
				// remove drops only the first matching name.
				owner.selectedPackages.remove(appItem.packageName);
			}
		}
		
		final GameSelectDialog owner;
	}
