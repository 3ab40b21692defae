/*
 * Menu entry that opens the account overview dialog. When no package has been saved yet, it
 * restarts the main service and shows a short notice instead.
 */
package org.weltedex.quicklogin.menu;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

import org.weltedex.quicklogin.AppItem;
import org.weltedex.quicklogin.DrawableIds;
import org.weltedex.quicklogin.MainService;
import org.weltedex.quicklogin.StringIds;
import org.weltedex.quicklogin.ui.AccountDialog;

/**
 *  预览账户项 
 *
 */
public class ManageAccountItem extends AppItem{
	public ManageAccountItem(){
		icon = context.getResources().getDrawable(DrawableIds.pql_manage);
		label = context.getString(StringIds.manage_accout);
	}

	@Override
	public void launch(){
		Log.d("Item","account manager...");
        Context ctx= MainService.getInstance();
        List<String> packages=ItemManager.loadItems(ctx);
        if(packages == null || packages.size() == 0){
        	// The service is started again and given the none-saved string with the value 2500,
        	// and the dialog is not opened.
        	ctx.startService(new Intent(ctx, MainService.class));
        	MainService.sendStringResMessage(StringIds.quick_login_is_none, 2500);
        	return;
        }
		AccountDialog.getInstance().show();
	}
}
