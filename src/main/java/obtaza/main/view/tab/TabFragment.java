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

/**
 * Hosts the three tool tabs in a TabHost.
 */
public class TabFragment extends BaseFragment {	
	TabHost tabHost;
	TabHostHelper pagerAdapter;
	
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		LogUtils.logDebug("Fragment", "TableFragment onCreateView");
		View view =	inflater.inflate(R.layout.setting_home_tab, null);
		
		// Tabs are built only on the first call. Later calls keep the earlier TabHost and helper.
		if(tabHost==null){
			tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
			// setup() must run before tabs are added.
			tabHost.setup();
	        pagerAdapter = new TabHostHelper(b(), tabHost,
	        		android.R.attr.theme, d());
	        // The tab order is game tools, system tools, then all apps. The tags are fixed
	        // strings.
	        pagerAdapter.addTab(tabHost.newTabSpec("gametool")
	        		.setIndicator(a(R.string.pager_title_spgame)),
	        		GameToolGridFragment.class, null);
	        pagerAdapter.addTab(tabHost.newTabSpec("systemtool")
	        		.setIndicator(a(R.string.pager_title_weltedex)),
	        		SysToolGridFragment.class, null);
	        pagerAdapter.addTab(tabHost.newTabSpec("allapp")
	        		.setIndicator(a(R.string.pager_all_app)),
	        		AllAppGridFragment.class, null);
		} else {
			// On later calls only the current tab index is logged.
			LogUtils.logDebug("Fragment", "TableFragment onCreateView, tag="+tabHost.getCurrentTab());
		}
		
		return view;
	}
	
	@Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
    }
	
	@Override
	public void f(Bundle savedInstanceState) {
		super.f(savedInstanceState);
	}
	
	@Override
	public void g() {
		LogUtils.logDebug("Fragment", "tab onStart");
		super.g();
	}

	@Override
	public void h() {
		LogUtils.logDebug("Fragment", "tab onResume");
		super.h();
	}
	
	
	@Override
	public void i() {
		LogUtils.logDebug("Fragment", "tab onPause");
		super.i();
	}

	@Override
	public void j() {
		LogUtils.logDebug("Fragment", "tab onStop");
		super.j();
	}

	@Override
	public void l() {
		LogUtils.logDebug("Fragment", "tab onDestroy");
		super.l();
	}
}
