package obtaza.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类。
 * */
public class NetworkUtils {
	/**
	 * True only for an active network that reports being both available and connected. A network
	 * that is still connecting counts as unavailable.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = conMan.getActiveNetworkInfo();
		if (conMan == null || network == null || !network.isAvailable() || !network.isConnected()) {
			return false;
		}
		return true;
	}
}
