/*
 * Menu entry with its own icon and label whose launch only writes a debug log line and opens
 * nothing.
 */
package org.weltedex.quicklogin.menu;

import android.util.Log;

import org.weltedex.quicklogin.AppItem;
import org.weltedex.quicklogin.DrawableIds;
import org.weltedex.quicklogin.StringIds;

/**
 *  推荐项 
 *
 */
public class RecommendItem extends AppItem{
	public RecommendItem(){
		icon = context.getResources().getDrawable(DrawableIds.pql_recommend);
		label = context.getString(StringIds.sb_recommend);
	}
	
	@Override
	public void launch(){
		Log.d("Item","sb recommend.....");
	}
}
