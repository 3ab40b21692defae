/*
 * Menu entry that, when launched, opens the game-selection dialog. Its icon and label are read
 * from resources in the constructor.
 */
package org.weltedex.quicklogin.menu;

import android.util.Log;

import org.weltedex.quicklogin.AppItem;
import org.weltedex.quicklogin.DrawableIds;
import org.weltedex.quicklogin.StringIds;
import org.weltedex.quicklogin.ui.GameSelectDialog;

/**
 *  添加游戏项 
 *
 */
public class AddItem extends AppItem{
	public AddItem(){
		icon = context.getResources().getDrawable(DrawableIds.pql_add);
		label = context.getString(StringIds.add_game);
	}
	
	@Override
	public void launch(){
		Log.d("Item","AddNewItem,onClick");
		// getInstance also starts a fresh app load on every call, so the grid is rebuilt before it
		// is shown.
		GameSelectDialog.getInstance().show();
	}
}
