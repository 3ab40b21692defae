package org.weltedex.quicklogin.ui;

import android.graphics.drawable.Drawable;

public class LoginAppInfo {
	
	/**
	 * The dialog this entry belongs to, fixed at construction.
	 */
	final AccountDialog dialog;
	
	/**
	 * 帐号
	 */
	String account;
	/**
	 * 密码
	 */
	String password;
	/**
	 * 选中状态
	 */
	boolean selected;
	/**
	 * 帐号状态
	 */
	int state;
	/**
	 * 游戏Icon
	 */
	Drawable icon;

	public LoginAppInfo(AccountDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
}
