/*
 * Menu entry whose launch writes a debug log line and opens the settings dialog, which is titled
 * with the help string. Its icon and label are read from resources in the constructor.
 */
package org.weltedex.quicklogin.menu;

import android.util.Log;

import org.weltedex.quicklogin.AppItem;
import org.weltedex.quicklogin.DrawableIds;
import org.weltedex.quicklogin.StringIds;
import org.weltedex.quicklogin.ui.SettingDialog;

public class HelpItem extends AppItem{
	public HelpItem(){
		icon = context.getResources().getDrawable(DrawableIds.pql_help);
		label = context.getString(StringIds.help);
	}
	
	@Override
	public void launch(){
		Log.d("Item","enter setting....");
		SettingDialog.getInstance().show();
	}
}
