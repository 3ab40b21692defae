package obtaza.log;

import android.util.Log;

public class Logger {
	private static int logLevel = Log.VERBOSE;

	/**
	 * 带TAG的日志打印。
	 * 
	 * @param clazz
	 *            使用TAG的类，将会获得它的名字作为日志的前缀
	 * @param str
	 *            日志正文
	 * */
	public static void logWithTag(Class clazz, String str) {
		// Prints at info level only when logLevel is 0. Any other level drops the message.
		switch (logLevel) {
		case 0:
			Log.i(clazz.getSimpleName(), str);
			break;
		}
	}

	public static void log(String str) {
		logWithTag(Logger.class, str);
	}
}
