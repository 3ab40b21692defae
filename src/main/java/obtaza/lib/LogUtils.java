/*
 * Thin wrapper over Log.d, plus a static list that keeps each tag passed to recordOnce a single
 * time.
 */
package obtaza.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LogUtils {

	private static List<String> loggedTags = new ArrayList<String>(35);

	public static void recordOnce(String tag) {
		if (!loggedTags.contains(tag)) {
			loggedTags.add(tag);
		}
	}

	/**输出debug级别的log*/
	public static void logDebug(String classifyName, String content) {
		Log.d(classifyName, content);
	}
}
