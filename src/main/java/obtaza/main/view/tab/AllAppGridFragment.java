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

/**
 * Shows all apps in a grid, filled by an AppLoader. The list outlives view recreation, so it is
 * loaded only once.
 */
public class AllAppGridFragment extends BaseFragment 
implements LoaderManager.LoaderCallbacks<List<AppInfo>>{
	
	private List<AppInfo> mlist;
	/**
	 * This is public because AllAppItemLongClickListener reads items through it.
	 */
	public ItemListAdapter<AppInfo> gridadapter;
	private int loaderId;
	
	private FrameLayout mContent;

	/**
	 * This is also called when pausing, so an unfinished load leaves the bar hidden.
	 */
	private void hideProgressBar() {
	     ProgressBar progressBar = (ProgressBar) mContent.findViewById(R.id.setting_progressBar);
	     progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public Loader<List<AppInfo>> onCreateLoader(int i, Bundle bundle) {
		// The id is stored so that onDestroy() can tear down the same loader.
		loaderId=i;
		return new AppLoader(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle bundle) {
		// A list kept from an earlier view is reused as it is.
		if(mlist!=null)
			LogUtils.logDebug("Fragment", "AllAppGridFragment,onCreateView,mlist len="+mlist.size());
		else
		{
			LogUtils.logDebug("Fragment", "AllAppGridFragment,onCreateView,");
			// The empty list lets the adapter be built before any data arrives.
			mlist = new ArrayList<AppInfo>();
		}
		
		mContent = (FrameLayout) inflate
				.inflate(R.layout.setting_home_tab_gridview, null);
		
		GridView animGridView = (GridView) mContent.findViewById(R.id.setting_grid);
		animGridView.setVisibility(android.view.View.VISIBLE);
		ProgressBar progressBar = (ProgressBar) mContent.findViewById(R.id.setting_progressBar);
		// A list kept from an earlier view starts no load, so the bar shows only while one runs.
		progressBar.setVisibility(mlist.size() == 0 ? View.VISIBLE : View.GONE);
		
		gridadapter = new AllAppGridAdapter(this,getActivity(), mlist,
    	R.layout.item_plug_in_grid, R.id.plug_item_image,R.id.plug_item_text,R.id.plug_item_indentify);
		animGridView.setAdapter(gridadapter);
		animGridView.setOnItemClickListener(new AllAppItemClickListener(this));
        animGridView.setOnItemLongClickListener(new AllAppItemLongClickListener(this));
		
		// Only an empty list starts loader id 0. An empty load result therefore causes another
		// request the next time the view is built.
		if(mlist.size()==0){
			getLoaderManager().initLoader(0, null, this);
		}
		
		return mContent;
	}

	@Override
	public void onLoaderReset(Loader<List<AppInfo>> arg0) {
		gridadapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadFinished(Loader<List<AppInfo>> arg0, List<AppInfo> arg1) {
		// The loader's list replaces the held one, so it is kept when the view is rebuilt.
		mlist = arg1;
		gridadapter.setItems(mlist);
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
