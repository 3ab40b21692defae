/*
 * When the settings dialog is cancelled, by the back key or its first button, this sends a plain
 * start intent to the main service through the context given at construction.
 */
package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.weltedex.quicklogin.MainService;

    class SettingCancelListener implements DialogInterface.OnCancelListener {
    	SettingCancelListener(SettingDialog owner,Context ctx){
    		this.owner=owner;
    		this.context=ctx;
    	}
		
		@Override
		public void onCancel(DialogInterface dialog) {
			Intent intent = new Intent(context,MainService.class);
			context.startService(intent);
		}
		
		final SettingDialog owner;
		private final Context context;
    }
