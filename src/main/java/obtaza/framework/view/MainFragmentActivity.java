/*
 * Hosts the app's fragments in one container and tracks the currently shown BaseFragment in a
 * static field shared by all instances. start and BaseFragment.replaceFragmentIn set that field
 * before the fragment is shown; onCreate and onNewIntent add it to the container, touches are
 * offered to it first, and after each back press the field is reset to the fragment named by the
 * new top back stack entry, or to null.
 */
package obtaza.framework.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;
import obtaza.main.logic.MainService;

public class MainFragmentActivity extends FragmentActivity {

	/**
	 * Static, so a fragment stored before the activity exists is still there in onCreate; every
	 * reader checks it for null.
	 */
	private static BaseFragment restoredFragment;

	public static void start(Context context, BaseFragment restore) {

		setRestoredFragment(restore);

		Intent intent = new Intent();
		intent.setClass(context, MainFragmentActivity.class);
		// Lets the start come from a context that is not an activity, such as a service.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		context.startActivity(intent);
	}

	public static final void setRestoredFragment(BaseFragment fragment) {
		LogUtils.logDebug("MainFragActivity", "MainFragmentActivity,restoreFragment="
				+ (fragment == null ? "null" : fragment.getClass().getName()));
		restoredFragment = fragment;
	}

	private void showRestoredFragment() {
		
		// With nothing stored, the container is left empty and only a stack trace is printed.
		if (restoredFragment != null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

			// Added without a tag or back stack entry.
			ft.add(R.id.main_framelayout, restoredFragment);
			ft.commit();

		} else {
			(new Exception()).printStackTrace();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// The stored fragment sees the event first, only when it opts in; a true result skips
		// normal dispatch to the views.
		if (restoredFragment != null && restoredFragment.hasTouchIntercept()) {
			if (restoredFragment.handleTouchEvent(ev)) {
				return true;
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onBackPressed() {

		LogUtils.logDebug("MainFragActivity",
				"MainFragmentActivity,onBackPressed");

		// The leaving fragment is told before the pop.
		if (restoredFragment != null) {
			restoredFragment.onFragmentHidden();
		}

		super.onBackPressed();
		
		// After the pop the count covers the remaining entries, and the top entry's name is the
		// tag replaceFragmentIn gave. Example: three entries become two, so entry 1 names the
		// fragment to store.
		int count = getSupportFragmentManager().getBackStackEntryCount();
		BaseFragment restoreFragment = null ;

		// With no entries left, null is stored.
		if (count > 0) {
			
			// A lookup miss yields null; a fragment that is not a BaseFragment throws
			// ClassCastException, caught here, which also leaves null.
			try {
				FragmentManager.BackStackEntry bse = getSupportFragmentManager().getBackStackEntryAt(count - 1);
				LogUtils.logDebug("MainFragActivity", "MainFragmentActivity,removeFragment=" + bse.getName()+",count="+count);
				restoreFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(bse.getName());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		setRestoredFragment(restoreFragment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		LogUtils.logDebug("MainFragActivity", "MainFragmentActivity,onCreate");

		// On a recreation the stored fragment is added again below, so the fragment manager
		// restores no copy of its own; with none stored it restores what it saved.
		super.onCreate(restoredFragment == null ? savedInstanceState : null);
		setContentView(R.layout.main_fragment);
		MainService.start(this);

		showRestoredFragment();
	}

	@Override
	protected void onDestroy() {
		LogUtils.logDebug("MainFragActivity",
				"MainFragmentActivity,onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// If this running instance receives the intent, the newly stored fragment is added to the
		// container just as on creation.
		showRestoredFragment();
	}

	@Override
	protected void onPause() {

		LogUtils.logDebug("MainFragActivity", "MainFragmentActivity,onPause");

		super.onPause();
	}

	@Override
	protected void onResume() {

		LogUtils.logDebug("MainFragActivity", "MainFragmentActivity,onResume");
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		LogUtils.logDebug("MainFragActivity", "MainFragmentActivity,onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		LogUtils.logDebug("MainFragActivity", "MainFragmentActivity,onStop");

		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
