package org.weltedex.quicklogin.ui;

import android.view.View;
import android.widget.AdapterView;

import org.weltedex.quicklogin.AppItem;

    class GameSelectItemClickListener implements AdapterView.OnItemClickListener {
    	GameSelectItemClickListener(GameSelectDialog owner){
    		this.owner=owner;
    	}
		@Override
		public void onItemClick(AdapterView<?> adapter, View item, int position,
				long id) {
			AppItem itemView=(AppItem)adapter.getItemAtPosition(position);
			itemView.checked = !itemView.checked;
			// Message 3 rebinds the grid so the overlay updates. Unchecking removes only the first
			// matching package name.
			owner.handler.sendEmptyMessage(3);
			if(itemView.checked){
				owner.selectedPackages.add(itemView.packageName);
			}else{
				owner.selectedPackages.remove(itemView.packageName);
			}
		}
		
		final GameSelectDialog owner;
	}
