package org.pridavio;

import android.content.Context;
import android.util.Log;

public class SBInterface {

	/**
	 * 当为 true 时显示日志
	 */
	protected static boolean debug = false;
	
	public static void init(Context context) {
		StatisticsCollector.init(context);
	}
	
	/**
	 * 检查是否需要更新
	 * @param context
	 * @param uri 版本号配置文件 uri
	 * @param listener 监听器
	 */
	public static void checkUpdate(Context context, String uri, UpdateCallback listener) {
		UpdateManager.checkIfDue(context, uri, listener);
	}
	
	/**
	 * 立刻检查是否需要更新
	 * @param context
	 * @param uri 版本号配置文件 uri
	 * @param showResult 为 true 时直接弹出检查结果提示
	 * @param listener 监听器
	 */
	public static void checkUpdateForced(Context context, String uri, boolean showResult, UpdateCallback listener) {
		UpdateManager.checkNow(context, uri, showResult, listener);
	}
	
	/**
	 * 设置是否自动升级，如果不设置默认为自动升级
	 * @param context
	 * @param autoupdate 是否自动升级
	 */
	public static void setAutoUpdate(Context context, boolean autoupdate) {
		UpdateManager.setAutoUpdate(context, autoupdate);
	}
	
	/**
	 * debug 为 true 时输出日志
	 * @param log
	 */
	public static void log(String log) {
		if (debug) {
			Log.d("SBinterface", log);
		}
	}
	
	public static WebPageView createWebView(Context context) {
		return WebPageView.create(context);
	}
	
	public static boolean isAutoUpdate(Context context, boolean defValue) {
		return UpdateManager.isAutoUpdate(context, defValue);
	}
}
