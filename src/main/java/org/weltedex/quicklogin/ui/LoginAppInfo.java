package org.weltedex.quicklogin.ui;

import android.graphics.drawable.Drawable;

/**
 * Per-game data for the account dialog: the display label, package name, install state, saved
 * account count and icon.
 */
public class LoginAppInfo {
	
	final AccountDialog dialog;
	
	/**
	 * 游戏名称（未安装时为包名）
	 */
	String label;
	/**
	 * 游戏包名
	 */
	String packageName;
	/**
	 * 是否已安装
	 */
	boolean installed;
	/**
	 * 帐号数量
	 */
	int accountCount;
	/**
	 * 游戏Icon
	 */
	Drawable icon;

	public LoginAppInfo(AccountDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
}
