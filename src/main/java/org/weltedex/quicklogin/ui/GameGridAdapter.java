/*
 * Supplies ItemGridAdapter with the icon, check overlay and label of each AppItem in the
 * game-selection grid. isVisible returns true for every item, so all loaded apps are shown.
 */
package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import org.weltedex.quicklogin.AppItem;
import org.weltedex.quicklogin.ItemGridAdapter;

    class GameGridAdapter extends ItemGridAdapter<AppItem> {
		GameGridAdapter(GameSelectDialog owner,Context context,
				List<AppItem> items, int layoutId,
				int imageviewId, int lableviewId, int indentifyViewId) {
			super(context, items, layoutId, imageviewId, lableviewId,
					indentifyViewId);
			this.owner=owner;
		}
		
		final GameSelectDialog owner;
		
		@Override
		public Drawable getPrimaryIcon(AppItem item){
			return item.icon;
		}
		
		@Override
		public Drawable getSecondaryIcon(AppItem item){
			// A checked app shows AppItem.checkedIcon as its overlay; null means no second icon.
			return item.checked?AppItem.checkedIcon:null;
		}
	    
		@Override
		public String getLabel(AppItem item){
			return item.label;
		}
		
	    @Override
		public boolean isVisible(AppItem item){
			return true;
		}
	}
