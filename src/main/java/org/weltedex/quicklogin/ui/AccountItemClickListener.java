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
		LoginAppInfo itemView=(LoginAppInfo)adapter.getItemAtPosition(position);
		
		// password holds the package name set in loadAccounts, so the next dialog gets the label
		// and package.
		AccountEditDialog.open(itemView.account, itemView.password).show();
	}
	
	final AccountDialog owner;
}
