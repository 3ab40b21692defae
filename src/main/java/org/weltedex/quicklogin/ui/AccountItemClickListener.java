package org.weltedex.quicklogin.ui;

import android.view.View;
import android.widget.AdapterView;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
	AccountItemClickListener(AccountDialog owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View item, int position,
			long id) {
		LoginAppInfo appInfo=(LoginAppInfo)adapter.getItemAtPosition(position);
		
		// The next dialog gets the label and package name set in loadAccounts.
		AccountEditDialog.open(appInfo.label, appInfo.packageName).show();
	}
	
	final AccountDialog owner;
}
