/*
 * Toggles mobile data and reports the result in a popup, but only shows a message while Wi-Fi is
 * enabled. On SDK 14 and later it switches mobile data through ApnHelper.setMobileData. On older
 * versions it enables or disables the APN instead and, when turning on with a mobile network
 * available, opens wireless settings. isNetworkOn uses the same version split and treats Wi-Fi
 * being on as network off, so refresh then shows the off icon. init must run first to fetch the
 * Wi-Fi and connectivity managers.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.RefreshSource;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.ApnHelper;
import obtaza.lib.AppActions;
import obtaza.lib.SystemUtils;
import obtaza.main.view.MainPopView;

public class NetworkPlug extends LocalPageItem implements RefreshSource {
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;

    public NetworkPlug(PageManager pm, Context c, ViewToggle vt, Cursor cursor) {
        super(pm, c, vt, cursor);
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
    public void onAction(ItemListAdapter<PageItem> adapter) {
        String msg = "";
        // With Wi-Fi on, nothing is toggled; the icon and adapter stay as they are and only the
        // Wi-Fi message is shown.
        if (wifiManager.isWifiEnabled()) {
            msg = resources.getString(R.string.hit_net_wifi_on);
        } else {
            boolean hasOn = isNetworkOn();
            boolean newNetStatus = !hasOn;
            if (SystemUtils.sdkVersion >= 14) {
                try {
                    ApnHelper.setMobileData(context, connectivityManager, newNetStatus);

                } catch (Exception e) {
                    e.printStackTrace();
                    // If setMobileData throws, the reported state falls back to the old one, so
                    // the icon and message show no change.
                    newNetStatus = hasOn;
                }
                msg = resources.getString(newNetStatus ? R.string.hit_net_on : R.string.hit_net_off);
            } else {
                // Before SDK 14, mobile data is controlled through the APN setting.
                if (newNetStatus) {
                    if (!ApnHelper.isApnEnabled(context)) {
                        ApnHelper.setApnEnabled(context, true);
                        msg = resources.getString(R.string.hit_net_apn_on);
                    } else {
                        msg = resources.getString(R.string.hit_net_on);
                    }

                    // When a mobile network is available after turning on, wireless settings are
                    // opened and the float view is hidden.
                    if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isAvailable()) {
                        context.startActivity(AppActions
                                .createWirelessSettingsIntent());
                        view.setVisible(false);
                    }
                } else {
                    ApnHelper.setApnEnabled(context, false);
                    msg = resources.getString(R.string.hit_net_apn_off);
                }
            }
            setIcon(context.getResources().getDrawable(newNetStatus ? R.drawable.switch_net_on : R.drawable.switch_net_off));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        MainPopView.showAlert(msg);

    }

    @Override
    public void refresh() {
        boolean on = isNetworkOn();
        setIcon(resources.getDrawable(on ? R.drawable.switch_net_on : R.drawable.switch_net_off));
    }

    public boolean isNetworkOn() {
        boolean status = true;
        // An enabled Wi-Fi makes the result false whatever the mobile data state.
        if (!wifiManager.isWifiEnabled()) {
            if (SystemUtils.sdkVersion >= 14) {
                try {

                    status = ApnHelper.getMobileDataEnabled(connectivityManager);
                } catch (Exception e) {
                    // If the mobile-data query fails, falls back to whether a mobile network is
                    // available.
                    // A device without a mobile radio has no mobile network info.
                    NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    status = mobile != null && mobile.isAvailable();

                    e.printStackTrace();
                }

            } else {
                // Below SDK 14, the network counts as on only when the APN is enabled and the
                // mobile network is connected or connecting.
                if (!ApnHelper.isApnEnabled(context)) {
                    status = false;
                } else {
                    if (!connectivityManager
                            .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                            .isConnectedOrConnecting()) {
                        status = false;
                    }
                }
            }
        } else {
            status = false;
        }
        return status;
    }
}
