/*
 * Base for the game-mode screens. It sets up an untitled portrait window with a shared content
 * frame, then lets subclasses build their views, data and listeners in that order. It also wires
 * the title back button and shows progress broadcasts in a shared text view while the screen is
 * between onResume and onStop.
 */
package selvano.org.weltedex.gamemode.activity.base;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.weltedex.app.AppIds;
import org.weltedex.app.AppLayouts;

public abstract class BaseActivity extends Activity {

	private TextView titleLeftButton;

	private ProgressReceiver progressReceiver;
	public TextView progressText;
	TextView progressHint;

	abstract public void initViews();

	abstract public void initData();

	/**
	 * Inflates into the base_layout_content frame, which exists only after setContentView in
	 * onCreate, so it works from initViews onward.
	 */
	public final void inflateContent(int res) {

		FrameLayout content = (FrameLayout) findViewById(AppIds.base_layout_content);

		LayoutInflater.from(this).inflate(res, content);

	}

	abstract public void initListeners();

	public final void enrichContentView(View view) {
		FrameLayout content = (FrameLayout) findViewById(AppIds.base_layout_content);

		content.addView(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(AppLayouts.p_game_activity_base);

		// initViews runs first so that initData and initListeners can use the views it finds.
		initViews();

		initData();

		initListeners();

		titleLeftButton = (TextView) findViewById(AppIds.p_game_title_btn_left);

		titleLeftButton.setOnClickListener(new BackClickListener(this));

		progressReceiver = new ProgressReceiver(this);

		progressText = (TextView) findViewById(AppIds.app_progress_text);
		progressHint = (TextView) findViewById(AppIds.app_progress_hip);
	}

	@Override
	protected void onResume() {

		IntentFilter progressFilter = new IntentFilter();
		progressFilter.addAction("org.weltedex.gamemode");

		// From SDK 33 on, the receiver is registered as not exported (other apps can't reach it);
		// the broadcasts come from this app only.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(progressReceiver, progressFilter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(progressReceiver, progressFilter);
		}

		super.onResume();
	}

	@Override
	protected void onStop() {

		// This pairs with the registration in onResume.
		unregisterReceiver(progressReceiver);

		progressText.setVisibility(View.GONE);

		super.onStop();
	}

}
