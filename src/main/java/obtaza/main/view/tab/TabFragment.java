/*
 * Hosts three tabs (game tools, system tools and all apps), each backed by its own grid fragment
 * added through TabHostHelper on the child fragment manager. The TabHost is set up once per
 * fragment instance, and the other overrides only log and call through to BaseFragment.
 */
package obtaza.main.view.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import org.weltedex.master.R;

import obtaza.framework.view.BaseFragment;
import obtaza.framework.view.TabHostHelper;
import obtaza.lib.LogUtils;

public class TabFragment extends BaseFragment {	
	/**
	 * Kept across view re-creation; a non-null value means the tabs have already been built.
	 */
	TabHost tabHost;
	TabHostHelper pagerAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		LogUtils.logDebug("Fragment", "TableFragment onCreateView");
		View view =	inflater.inflate(R.layout.setting_home_tab, null);
		
		// Only the first onCreateView of this instance finds, sets up and fills the TabHost; later
		// calls only log its current tab index.
		if(tabHost==null){
			tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
			// setup() has to run before any tab is added, because a TabHost found through
			// findViewById must first bind its tab widget and content views.
			tabHost.setup();
	        pagerAdapter = new TabHostHelper(getActivity(), tabHost,
	        		android.R.id.tabcontent, getChildFragmentManager());
	        // The tags gametool, systemtool and allapp name the tabs, and each tab's fragment
	        // class is passed with null arguments.
	        pagerAdapter.addTab(tabHost.newTabSpec("gametool")
	        		.setIndicator(getString(R.string.pager_title_spgame)),
	        		GameToolGridFragment.class, null);
	        pagerAdapter.addTab(tabHost.newTabSpec("systemtool")
	        		.setIndicator(getString(R.string.pager_title_weltedex)),
	        		SysToolGridFragment.class, null);
	        pagerAdapter.addTab(tabHost.newTabSpec("allapp")
	        		.setIndicator(getString(R.string.pager_all_app)),
	        		AllAppGridFragment.class, null);
		} else {
			LogUtils.logDebug("Fragment", "TableFragment onCreateView, tag="+tabHost.getCurrentTab());
		}
		
		return view;
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
	
	@Override
	public void onStart() {
		LogUtils.logDebug("Fragment", "tab onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		LogUtils.logDebug("Fragment", "tab onResume");
		super.onResume();
	}
	
	
	@Override
	public void onPause() {
		LogUtils.logDebug("Fragment", "tab onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		LogUtils.logDebug("Fragment", "tab onStop");
		super.onStop();
	}

	@Override
	public void onDestroy() {
		LogUtils.logDebug("Fragment", "tab onDestroy");
		super.onDestroy();
	}
}
