/*
 * A long press on the second account slot opens the modify dialog for index 1 only when the window
 * is expanded with at least two accounts. Otherwise it returns false and the press is not
 * consumed.
 */
package org.weltedex.quicklogin.ui;

import android.view.View;

    class SecondAccountLongClickListener implements View.OnLongClickListener {
    	SecondAccountLongClickListener(QuickLoginWindow owner){
    		this.owner=owner;
    	}
		@Override
		public boolean onLongClick(View v) {
			if (!owner.expanded||owner.accounts.size()<=1) {
				return false;
			}
			owner.showModifyDialog(1);
			return true;
		}
		final QuickLoginWindow owner;
    }
