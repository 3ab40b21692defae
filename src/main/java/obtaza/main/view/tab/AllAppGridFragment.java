/*
 * Shows the AppInfo list produced by AppLoader in a grid, with a progress bar shown until a load
 * completes. onCreateView reuses any list kept in apps from an earlier view and starts the loader
 * only when that list is empty. onLoadFinished swaps in the loaded list and hides the bar.
 * gridadapter is public so that the long-click listener can read items from it, and onDestroy
 * stops and destroys the loader using the id saved in onCreateLoader.
 */
package obtaza.main.view.tab;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.view.BaseFragment;
import obtaza.framework.view.ItemListAdapter;
import obtaza.lib.LogUtils;
import obtaza.main.logic.AppInfo;
import obtaza.main.logic.AppLoader;

public class AllAppGridFragment extends BaseFragment 
implements LoaderManager.LoaderCallbacks<List<AppInfo>>{
	
	/**
	 * Lives as long as the fragment instance, not the view, so a rebuilt grid can show it without
	 * loading again.
	 */
	private List<AppInfo> apps;
	public ItemListAdapter<AppInfo> gridadapter;
	private int loaderId;
	
	private FrameLayout content;

	/**
	 * Reads from content, so it works only after onCreateView has inflated the layout.
	 */
	private void hideProgressBar() {
	     ProgressBar progressBar = (ProgressBar) content.findViewById(R.id.setting_progressBar);
	     progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public Loader<List<AppInfo>> onCreateLoader(int id, Bundle args) {
		// The id is stored so that onDestroy() can tear down the same loader.
		loaderId=id;
		return new AppLoader(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle bundle) {
		if(apps!=null)
			LogUtils.logDebug("Fragment", "AllAppGridFragment,onCreateView,mlist len="+apps.size());
		else
		{
			// On first creation the list starts empty, so the adapter has a list to hold before
			// any data arrives.
			LogUtils.logDebug("Fragment", "AllAppGridFragment,onCreateView,");
			apps = new ArrayList<AppInfo>();
		}
		
		content = (FrameLayout) inflate
				.inflate(R.layout.setting_home_tab_gridview, null);
		
		GridView animGridView = (GridView) content.findViewById(R.id.setting_grid);
		animGridView.setVisibility(android.view.View.VISIBLE);
		ProgressBar progressBar = (ProgressBar) content.findViewById(R.id.setting_progressBar);
		// A list kept from an earlier view starts no load, so the bar shows only while one runs.
		progressBar.setVisibility(apps.size() == 0 ? View.VISIBLE : View.GONE);
		
		// The ids map the icon to plug_item_image, the label to plug_item_text and the secondary
		// image to plug_item_indentify, which this adapter always leaves null.
		gridadapter = new AllAppGridAdapter(this,getActivity(), apps,
    	R.layout.item_plug_in_grid, R.id.plug_item_image,R.id.plug_item_text,R.id.plug_item_indentify);
		animGridView.setAdapter(gridadapter);
		animGridView.setOnItemClickListener(new AllAppItemClickListener(this));
        animGridView.setOnItemLongClickListener(new AllAppItemLongClickListener(this));
		
		// An empty list, including one that loaded with zero apps, calls initLoader with id 0.
		// initLoader reuses an existing loader with that id instead of creating a new one.
		if(apps.size()==0){
			getLoaderManager().initLoader(0, null, this);
		}
		
		return content;
	}

	@Override
	public void onLoaderReset(Loader<List<AppInfo>> loader) {
		// Only redraws the grid; the adapter keeps the list it already holds.
		gridadapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadFinished(Loader<List<AppInfo>> loader, List<AppInfo> data) {
		// The loaded list replaces the old one both in the field and in the adapter, so a later
		// view reuses it without loading again.
		apps = data;
		gridadapter.setItems(apps);
		gridadapter.notifyDataSetChanged();
		
		hideProgressBar();
	}
	
	@Override
	public void onStart() {
		LogUtils.logDebug("Fragment", "AllAppGridFragment,onStart");
		super.onStart();
		
	}

	@Override
	public void onResume() {
		LogUtils.logDebug("Fragment", "AllAppGridFragment,onResume");
		super.onResume();
	
	}

	@Override
	public void onPause() {
		LogUtils.logDebug("Fragment", "AllAppGridFragment,onPause");
		// The bar is hidden on every pause and nothing here shows it again, so it reappears only
		// when onCreateView builds a new view with an empty list.
		hideProgressBar();
		super.onPause();
	}

	@Override
	public void onStop() {
		LogUtils.logDebug("Fragment", "AllAppGridFragment,onStop");
		
		super.onStop();
	}

	@Override
	public void onDestroy() {
		LogUtils.logDebug("Fragment", "AllAppGridFragment,onDestroy");
		// loaderId stays 0 if onCreateLoader never ran, which matches the id requested in onCreateView().
		getLoaderManager().getLoader(loaderId).stopLoading();
        getLoaderManager().destroyLoader(loaderId);
        super.onDestroy();
	}
}
