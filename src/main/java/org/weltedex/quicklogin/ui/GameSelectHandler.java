/*
 * Applies the load task's messages to the dialog on the handler's thread. Code 1 shows the
 * progress bar and hides the grid, 2 does the reverse, and 3 gives the adapter the current items.
 * Other codes do nothing, and every message is reported as handled.
 */
package org.weltedex.quicklogin.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

    class GameSelectHandler implements Handler.Callback {
    	GameSelectHandler(GameSelectDialog owner){
    		this.owner=owner;
    	}
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				owner.progressBar.setVisibility(View.VISIBLE);
				owner.gridView.setVisibility(View.GONE);
				break;
			case 2:
				owner.progressBar.setVisibility(View.GONE);
				owner.gridView.setVisibility(View.VISIBLE);
				break;
			case 3:
				owner.gridAdapter.setItems(owner.items);
				
			}

			return true;
		}
		final GameSelectDialog owner;
    }
