/*
 * A long press on the first account slot opens the modify dialog for index 0 only when the window
 * is expanded and holds at least one account. Otherwise it returns false, so the press is not
 * consumed.
 */
package org.weltedex.quicklogin.ui;

import android.view.View;

class FirstAccountLongClickListener implements View.OnLongClickListener {
    FirstAccountLongClickListener(QuickLoginWindow owner){
    	this.owner=owner;
    }
	@Override
	public boolean onLongClick(View v) {
		if (!owner.expanded||owner.accounts.size()<=0) {
			return false;
		}
		owner.showModifyDialog(0);
		return true;
	}
	final QuickLoginWindow owner;
}
