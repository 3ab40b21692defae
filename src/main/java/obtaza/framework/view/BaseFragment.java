/*
 * Base for the app's fragments: it swaps fragments into containers through support fragment
 * transactions, records each fragment passed to replaceFragmentIn with MainFragmentActivity so
 * that activity can route back presses and touches to it, and gives subclasses empty hooks for
 * hidden and touch events plus an optional action callback.
 */
package obtaza.framework.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

public class BaseFragment extends Fragment{
	
	/**
	 * fireCallback skips it while it is null.
	 */
	private ActionCallback callback ;

	/**
	 * Called by MainFragmentActivity.onBackPressed on the stored fragment before the back stack
	 * pops.
	 */
	public void onFragmentHidden(){}

	public final FragmentActivity getHostActivity() {
		return getActivity();
	}

	public Context getHostContext() {
		return getActivity();
	}

	public final String getResString(int resId) {
		return getString(resId);
	}

	/**
	 * Replaces whatever is in containerId within the given manager, adding no back stack entry and
	 * not recording the fragment in MainFragmentActivity.
	 */
	public final void addChildFragment(int containerId, FragmentManager fragmentManager,
			BaseFragment fragment, String tag) {
		FragmentTransaction ft = fragmentManager.beginTransaction();

		ft.replace(containerId, fragment, tag);
		ft.commit();
	}

	public final void replaceFragmentIn(int containerId, BaseFragment fragment, boolean addToBackStack) {
		// Recorded before the commit, so MainFragmentActivity's back and touch routing target the
		// new fragment at once.
		MainFragmentActivity.setRestoredFragment(fragment);

		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		// The class name serves as both tag and back stack entry name;
		// MainFragmentActivity.onBackPressed finds the fragment by that name, so two instances of
		// one class share a tag.
		String tag = fragment.getClass().getName();
		ft.replace(containerId, fragment, tag);
		
		if(addToBackStack){
			LogUtils.logDebug(tag, "replaceFragment,fragment tag="+tag);
			ft.addToBackStack(tag);
		}
		
		// fade transition
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		
		ft.commit();
	}
	
	public final void showFragment(BaseFragment fragment) {
		replaceMainFragment(fragment, true);
	}
	
	public final void replaceMainFragment(BaseFragment fragment, boolean addToBackStack){
		replaceFragmentIn(R.id.main_framelayout, fragment, addToBackStack);
	}

	/**
	 * MainFragmentActivity calls this only when hasTouchIntercept returns true; returning true
	 * consumes the event.
	 */
	public boolean handleTouchEvent(MotionEvent ev) {
		return false;
	}

	public boolean hasTouchIntercept() {
		return false;
	}
	
	public void fireCallback(){
		if(callback!=null){
			callback.onAction();
		}
	}
}
