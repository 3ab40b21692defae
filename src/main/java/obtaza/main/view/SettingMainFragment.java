/*
 * Hosts the settings screen: a back button, an exit button, and two radio tabs that swap a child
 * page into R.id.setting_main_replace. newInstance stores the initial tab in a static field that
 * onCreateView reads, so it must be called before the view is built. Touch events go to the child
 * tagged "shotcut" when one exists, which lets the home page drive its drag.
 */
package obtaza.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import org.weltedex.master.R;

import obtaza.framework.view.BaseFragment;
import obtaza.lib.LogUtils;

public class SettingMainFragment extends BaseFragment {
	/**
	 * Static, so the latest newInstance call decides for every instance. It must be non-null;
	 * "more" opens the more page and any other value opens the home page.
	 */
	private static String initialTab;

	public static SettingMainFragment newInstance(String initialTab) {
		SettingMainFragment.initialTab = initialTab;
		return new SettingMainFragment();
	}

	private void setupTabs(View view) {
		ImageView backBtn = (ImageView)view.findViewById(R.id.setting_main_back);
		ImageView exitBtn = (ImageView)view.findViewById(R.id.setting_main_exit);
		RadioButton homeSetting = (RadioButton)view.findViewById(R.id.setting_main_home);
		RadioButton moreSetting = (RadioButton)view.findViewById(R.id.setting_main_more);

		// The first page is added here directly. The checked-change listeners are attached only
		// afterwards, so this setChecked call does not add the page a second time.
		if (initialTab.equals("more")) {
			moreSetting.setChecked(true);
			addChildFragment(R.id.setting_main_replace, getChildFragmentManager(), MoreSettingFragment.newInstance(), "more");
		} else {
			homeSetting.setChecked(true);
			addChildFragment(R.id.setting_main_replace, getChildFragmentManager(), HomeSetFragment.getInstance(), "shotcut");
		}

		backBtn.setOnClickListener(new BackClickListener(this));
		exitBtn.setOnClickListener(new ExitClickListener(this));
		homeSetting.setOnCheckedChangeListener(new HomeCheckedListener(this));
		moreSetting.setOnCheckedChangeListener(new MoreCheckedListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.logDebug("Fragment", "FragmentSetMain, onCreateView");

		View view = inflater.inflate(R.layout.setting_main, null);

		setupTabs(view);

		return view;
	}

	@Override
	public boolean handleTouchEvent(MotionEvent event) {
		BaseFragment set = (BaseFragment)getChildFragmentManager().findFragmentByTag("shotcut");
		if (set != null) {
			return set.handleTouchEvent(event);
		}
		return false;
	}

	@Override
	public boolean hasTouchIntercept() {
		return true;
	}

	@Override
	public void onResume() {
		LogUtils.logDebug("Fragment", "FragmentSetMain, onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		LogUtils.logDebug("Fragment", "FragmentSetMain, onPause");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		LogUtils.logDebug("Fragment", "FragmentSetMain, onDestroy");
		super.onDestroy();
	}
}
