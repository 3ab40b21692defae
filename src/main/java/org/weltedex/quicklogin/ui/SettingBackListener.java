/*
 * Makes the settings screen's first button behave like the back key, which cancels the dialog.
 */
package org.weltedex.quicklogin.ui;

import android.view.View;

    class SettingBackListener implements View.OnClickListener{
    	SettingBackListener(SettingDialog owner){
    		this.owner=owner;
    	}
		@Override
		public void onClick(View v) {
			owner.dialog.onBackPressed();
		}
		final SettingDialog owner;
    }
