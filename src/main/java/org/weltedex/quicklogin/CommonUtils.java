/*
 * Holds process-wide shared state: the Context the toast tasks read, the SDK level and device
 * model, a handler, and two reusable toast runnables.
 */
package org.weltedex.quicklogin;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

public class CommonUtils {
	static Context appContext;
	public static final int SDK_VERSION = Integer
			.valueOf(Build.VERSION.SDK);
	public static final String MODEL = Build.MODEL;
	/**
	 * Created when the class loads, so it binds to the Looper of the thread that first touches
	 * CommonUtils.
	 */
	public static Handler handler = new Handler();
	public static Runnable securityErrorTask = new SecurityErrorToast();
	public static Runnable exceptionTask = new ExceptionToast();


	public static boolean isEmpty(String text) {
		return text == null || text.trim().equals("");
	}
}
