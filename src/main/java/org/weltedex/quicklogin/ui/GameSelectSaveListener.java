package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.view.View;

import org.weltedex.quicklogin.menu.ItemManager;

    /**
     * The save button writes the current selection to the items file in list order. It then
     * cancels the dialog, which also stops any load and restarts the main service.
     */
    class GameSelectSaveListener implements View.OnClickListener{
    	GameSelectSaveListener(GameSelectDialog owner,Context ctx){
    		this.owner=owner;
    		this.context=ctx;
    	}
    	
		@Override
		public void onClick(View v) {
			ItemManager.saveItems(context,owner.selectedPackages);
			owner.hide();
		}
		
		final GameSelectDialog owner;
		private final Context context;
    }
