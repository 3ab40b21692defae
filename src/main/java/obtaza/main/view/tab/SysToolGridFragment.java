/*
 * Inflates the shared grid layout, fills it through SysToolGridAdapter, and wires a tap to a hint
 * toast and a long press to SysToolItemLongClickListener, which starts the drag. The lifecycle
 * overrides only log and then call through to BaseFragment. The grid is rebuilt from
 * pageManager.getItems() on each onCreateView, so nothing is kept between views.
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
import obtaza.main.logic.WelteDexPage;

/**
 * Grid of system tools taken from the WelteDexPage page manager.
 */
public class SysToolGridFragment extends BaseFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) { //创建系统工具子界面布局
		View contentView =	inflater.inflate(R.layout.setting_home_tab_gridview, null);
		 GridView animGridView = (GridView) contentView.findViewById(R.id.setting_grid);
		final PageManager pageManager = WelteDexPage.getInstance();
        
		// The ids map the icon to plug_item_image, the title to plug_item_text and the status
		// image to plug_item_indentify, in the order that ItemListAdapter's constructor takes
		// them.
		SysToolGridAdapter adapter = new SysToolGridAdapter(this, getActivity(), pageManager.getItems(),
				R.layout.item_plug_in_grid, R.id.plug_item_image,R.id.plug_item_text,R.id.plug_item_indentify);
        animGridView.setAdapter(adapter);
		animGridView.setOnItemClickListener(new SysToolItemClickListener(this));
		// The long-click listener gets the adapter itself, so it reads items by position without
		// going through the GridView.
		animGridView.setOnItemLongClickListener(new SysToolItemLongClickListener(this,adapter));
		return contentView;
	}
	
	/**
	 * Called when a fragment transaction shows or hides this fragment; here it only logs the new
	 * state.
	 */
	@Override
	public void onHiddenChanged(boolean isHidden){ //屏蔽过程
		LogUtils.logDebug("Fragment", "SysToolGridFragment,onHiddenChanged="+isHidden);
		super.onHiddenChanged(isHidden);
	}
	
	@Override
	public void onStart() {
		LogUtils.logDebug("Fragment", "SysToolGridFragment,onStart");
		super.onStart();
	}
	
	@Override
	public void onResume() {
		LogUtils.logDebug("Fragment", "SysToolGridFragment,onResume");
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		LogUtils.logDebug("Fragment", "SysToolGridFragment,onDestroy");
		super.onDestroy();
	}

}
