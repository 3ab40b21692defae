/*
 * Holds the title, state, count and icon views of one list row, plus the adapter that owns it.
 */
package org.weltedex.quicklogin.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * hold layout resources
 */
public class AccountItemHolder  {
	
	TextView titleView;
	TextView stateView;
	TextView countView;
	ImageView icon;
	
	final AccountListAdapter parent;

	public AccountItemHolder(AccountListAdapter accountListAdapter) {
		super();
		parent = accountListAdapter;
	}

}
