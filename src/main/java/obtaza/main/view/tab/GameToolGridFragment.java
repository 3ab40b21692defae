/*
 * Builds a grid of the items held by the SpgamePager page manager, using GameToolGridAdapter over
 * the same layout as the other tabs. A tap shows a hint. A long press goes to
 * GameToolItemLongClickListener, which gets the adapter directly so it can read items by position.
 */
package obtaza.main.view.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.weltedex.master.R;

import obtaza.framework.page.PageManager;
import obtaza.framework.view.BaseFragment;
import obtaza.lib.LogUtils;
import obtaza.main.logic.SpgamePager;

public class GameToolGridFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		View contentView =	inflater.inflate(R.layout.setting_home_tab_gridview, null);
		
		GridView animGridView = (GridView) contentView.findViewById(R.id.setting_grid);
        final PageManager pageManager = SpgamePager.getInstance();
        // The adapter gets pageManager.getItems() as returned, with no loader or progress step,
        // unlike AllAppGridFragment.
        GameToolGridAdapter adapter = new GameToolGridAdapter(this, getActivity(), pageManager.getItems(),
                R.layout.item_plug_in_grid, R.id.plug_item_image,R.id.plug_item_text,R.id.plug_item_indentify);
        animGridView.setAdapter(adapter);
        
		animGridView.setOnItemClickListener(new GameToolItemClickListener(this));
		animGridView.setOnItemLongClickListener(new GameToolItemLongClickListener(this,adapter));
		
		return contentView;
	}

		@Override
		public void onResume() {
			LogUtils.logDebug("Fragment", "GameToolGridFragment, onResume");
			super.onResume();
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
		}

}
