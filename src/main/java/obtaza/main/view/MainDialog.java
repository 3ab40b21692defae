/*
 * Builds and immediately shows the main panel dialog, letting its MainPopView owner fill the
 * inflated layout. The constructor assigns owner.rootLayout before calling initTitle,
 * initSettingButton and initPager, because each of them looks up views inside that layout. It then
 * sizes the window from the owner's shared layout params, shows itself and registers the owner's
 * receiver for connectivity-change broadcasts. The options menu sends the settings item to the
 * owner's settings screen and the exit item to MainService.exit.
 */
package obtaza.main.view;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;

import org.weltedex.master.R;

import obtaza.lib.LogUtils;

public class MainDialog extends Dialog {
	final MainPopView owner;
	private Context context;

	public MainDialog(MainPopView owner, Context context) {
		super(context);
		this.owner = owner;
		this.context = context;
		owner.rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.main_view, null);
		owner.initTitle();
		owner.initSettingButton();
		owner.initPager();
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(owner.rootLayout);
		// A null configuration selects the portrait dimensions.
		getWindow().setAttributes(owner.buildLayoutParams(null));
		Window window = getWindow();
		window.setBackgroundDrawableResource(R.drawable.main_bg);
		setCanceledOnTouchOutside(true);
		show();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

		context.registerReceiver(owner.receiver, filter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(context);
		inflater.inflate(R.menu.activity_main, menu);
		MenuItem item = menu.findItem(R.id.menu_settings);
		item.setOnMenuItemClickListener(new SettingsMenuListener(this));
		item = menu.findItem(R.id.menu_exit);
		item.setOnMenuItemClickListener(new ExitMenuListener(this));
		return true;
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		LogUtils.logDebug("ISBPopView", "SBDialog,onWindowFocusChanged");
		super.onWindowFocusChanged(hasFocus);
	}
}
