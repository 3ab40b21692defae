package org.pridavio;

/**
 * 更新检测的回调
 */
public interface UpdateCallback {

	/**
	 * @param force 是否强制更新
	 * @param state 0 无更新，1 有更新，2 检测失败
	 * @param info 版本信息，检测失败时为 null
	 */
	void onUpdateChecked(boolean force, int state, VersionInfo info);

	/**
	 * 强制更新时用户选择退出
	 */
	void onCheckFinished();
}
