/*
 * Routes the title's back button to the dialog's back handling, which cancels the dialog and so
 * runs GameSelectCancelListener.
 */
package org.weltedex.quicklogin.ui;

import android.view.View;

    class GameSelectBackListener implements View.OnClickListener{
    	GameSelectBackListener(GameSelectDialog owner){
    		this.owner=owner;
    	}
		@Override
		public void onClick(View v) {
			owner.dialog.onBackPressed();
		}
		
		final GameSelectDialog owner;
    }
