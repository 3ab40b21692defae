package org.weltedex.quicklogin.ui;

import android.view.View;

    /**
     * A tap on the third slot opens the add dialog for index 2 when there are exactly two
     * accounts. Otherwise it passes index 2 to updateAccountViews.
     */
    class ThirdAccountClickListener implements View.OnClickListener {
        ThirdAccountClickListener(QuickLoginWindow owner){
        	this.owner=owner;
        }
        
		@Override
		public void onClick(View v) {
			if(owner.accounts.size()==2){
				owner.showAddDialog(2);
			}else{
				owner.updateAccountViews(2);
			}
		}
		final QuickLoginWindow owner;
    }
