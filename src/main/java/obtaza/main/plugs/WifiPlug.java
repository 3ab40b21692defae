/*
 * Page item that toggles Wi-Fi and shows its state as an on/off switch icon. init and refresh read
 * the current state from WifiManager. onAction flips the state, refreshes the parent list and
 * shows an alert with the new state.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.RefreshSource;
import obtaza.framework.view.ViewToggle;
import obtaza.main.view.MainPopView;

public class WifiPlug extends LocalPageItem implements RefreshSource {
	private WifiManager wifiManager;
	private ConnectivityManager connectivityManager;
	/**
	 * Cached state. refreshWifiState reloads it from WifiManager, and setWifiState changes it and
	 * applies it.
	 */
	private boolean wifiEnabled;

	public WifiPlug(PageManager pageItemManager, Context context,
			ViewToggle pluginView, Cursor dbData) {
		super(pageItemManager, context, pluginView, dbData);
	}

	@Override
	protected void init() {
		wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		refresh();
	}

	@Override
	public void onAction(ItemListAdapter<PageItem> parent) {
		// State 3 toggles the cached value.
		setWifiState(3);
		if (parent != null) {
			parent.notifyDataSetChanged();
		}
		MainPopView.showAlert(resources.getString(wifiEnabled? R.string.hit_wifi_on:R.string.hit_wifi_off));
	}

	/**
	 * State 3 toggles, 2 turns Wi-Fi off, and R.drawable.switch_wifi_on turns it on. Any other
	 * value re-applies the cached state. The method always returns true.
	 */
	public boolean setWifiState(int state) {
		switch (state) {
		case 3:
			wifiEnabled = !wifiEnabled;
			break;
		case 2:
			wifiEnabled = false;
			break;
		case R.drawable.switch_wifi_on:
			wifiEnabled = true;
			break;
		}
		// The result of setWifiEnabled is not checked, so the cached value and icon show the
		// requested state.
		wifiManager.setWifiEnabled(wifiEnabled);
		int iconId = wifiEnabled ? R.drawable.switch_wifi_on
				: R.drawable.switch_wifi_off;
		setIcon(context.getResources().getDrawable(iconId));
		return true;
	}

	@Override
	public void refresh() {
		refreshWifiState();
		setIcon(resources.getDrawable(wifiEnabled ? R.drawable.switch_wifi_on
				: R.drawable.switch_wifi_off));
	}
	
	public boolean refreshWifiState() {
		wifiEnabled = wifiManager.isWifiEnabled();
		return wifiEnabled;
	}
}
