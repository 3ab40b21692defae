/*
 * A long press on the third slot opens the modify dialog for index 2 only when the window is
 * expanded with at least three accounts. Otherwise the press is not consumed.
 */
package org.weltedex.quicklogin.ui;

import android.view.View;

    class ThirdAccountLongClickListener implements View.OnLongClickListener {
    	ThirdAccountLongClickListener(QuickLoginWindow owner){
    		this.owner=owner;
    	}
		@Override
		public boolean onLongClick(View v) {
			if (!owner.expanded||owner.accounts.size()<=2) {
				return false;
			}
			owner.showModifyDialog(2);
			return true;
		}
		final QuickLoginWindow owner;
    }
