/*
 * Lets the title's back button act like the system back key, which cancels the dialog and so runs
 * its cancel listener.
 */
package org.weltedex.quicklogin.ui;

import android.view.View;

    class AccountDialogBackListener implements View.OnClickListener{
    	AccountDialogBackListener(AccountDialog owner){
    		this.owner=owner;
    	}
		@Override
		public void onClick(View v) {
			owner.dialog.onBackPressed();
		}
		final AccountDialog owner;
    }
