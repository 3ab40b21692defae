package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.weltedex.quicklogin.MainService;

    /**
     * When the game-selection dialog is cancelled, this stops any running app load and then starts
     * the main service again.
     */
    class GameSelectCancelListener implements DialogInterface.OnCancelListener{
    	GameSelectCancelListener(GameSelectDialog owner,Context ctx){
    		this.owner=owner;
    		this.context=ctx;
    	}
		@Override
		public void onCancel(DialogInterface dialog) {
			if (owner.loadTask !=null) {
				// cancel(true) may interrupt the background thread. The field is cleared so a
				// later cancel does not touch the old task.
				owner.loadTask.cancel(true);
				owner.loadTask = null;
			}
			Intent intent = new Intent(context,MainService.class);
			context.startService(intent);
		}
		
		final GameSelectDialog owner;
		private final Context context;
    }
