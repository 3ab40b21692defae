/*
 * Reads and writes int and string values in a named private SharedPreferences file, logging each
 * access; writes use commit, so they reach storage before the method returns.
 */
package obtaza.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class ConfigPrefs {
	
	/**获取配置值当含有fileName时*/
	public static String getConfigString(Context context,String fileName, String key) {
		LogUtils.logDebug("apis","getConfiguration, key="+ key +" fileName="+ fileName);
		// A missing key gives the string "0", indistinguishable from a stored "0".
		return context.getSharedPreferences(fileName,
				Activity.MODE_PRIVATE).getString(key, "0");
		}
	/*保存配置信息*/
	public static void saveConfigInt(Context context,String fileName, String key,
			int value) {
		LogUtils.logDebug("apis","saveConfiguration, key="+ key +" value="+ value +" fileName="+ fileName);
		SharedPreferences data = context.getSharedPreferences(fileName,
				Activity.MODE_PRIVATE);
		Editor editor = data.edit();
		editor.putInt(key, value);
		editor.commit();
		}
	public static void saveConfigString(Context context,String fileName,
			String key, String value) {
		LogUtils.logDebug("apis","saveConfiguration, key="+ key +" value="+ value +" fileName="+ fileName);
		SharedPreferences data = context.getSharedPreferences(fileName,
				Activity.MODE_PRIVATE);
		Editor editor = data.edit();
		editor.putString(key, value);
		editor.commit();
		}
	
	/**获取配置值当含有fileName时*/
	public static int getConfigInt(Context context,String fileName, String key) {
		LogUtils.logDebug("apis","getConfiguration, key="+ key +" fileName="+ fileName);
		// A missing key gives 0; a key stored as a string makes SharedPreferences throw
		// ClassCastException.
		return context.getSharedPreferences(fileName,
				Activity.MODE_PRIVATE).getInt(key, 0);
		}
	
	
}
