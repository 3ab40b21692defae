package org.weltedex.quicklogin.ui;

import android.view.View;

    class SelectLongClick1Listener implements View.OnLongClickListener {
    	SelectLongClick1Listener(QuickLoginWindow owner){
    		this.owner=owner;
    	}
		@Override
		public boolean onLongClick(View v) {
			// Slot 1 is edited only while expanded with at least two accounts; otherwise the press
			// is not consumed.
			if (!owner.expanded||owner.accounts.size()<=1) {
				return false;
			}
			owner.showModifyDialog(1);
			return true;
		}
		final QuickLoginWindow owner;
    }
