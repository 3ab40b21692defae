/*
 * Gathers string resource ids. Each constant copies the same-named R.string field. The values are
 * ids, so a caller turns one into text through Context.getString or Resources.getString. A
 * resource that is renamed or removed breaks the matching line at compile time. Blank lines and
 * the help comment split the constants into groups, and the grouping has no effect on the values.
 */
package org.weltedex.quicklogin;

public final class StringIds{
	public static final int pql_app_name = R.string.pql_app_name;
	public static final int hello_world = R.string.hello_world;
	/**
	 * menu_settings here is an R.string id. ViewIds.menu_settings has the same name but is an R.id
	 * value, so the two are not interchangeable.
	 */
	public static final int menu_settings = R.string.menu_settings;
	public static final int title_activity_main = R.string.title_activity_main;

	public static final int title = R.string.title;
	public static final int back = R.string.back;
	public static final int sure = R.string.sure;
	public static final int add = R.string.add;
	public static final int del = R.string.del;
	public static final int modify = R.string.modify;
	public static final int del_suc = R.string.del_suc;
	public static final int close = R.string.close;
	public static final int add_game = R.string.add_game;
	/**
	 * manage_accout keeps the resource's own spelling and must be referenced as written.
	 */
	public static final int manage_accout = R.string.manage_accout;
	public static final int help = R.string.help;
	public static final int sb_recommend = R.string.sb_recommend;

	public static final int account = R.string.account;
	public static final int save = R.string.save;
	public static final int save_suc = R.string.save_suc;
	public static final int quick_login_is_none = R.string.quick_login_is_none;
	public static final int ql_add_account = R.string.ql_add_account;
	public static final int ql_modify_account = R.string.ql_modify_account;
	public static final int ql_game_account = R.string.ql_game_account;
	public static final int ql_game_password = R.string.ql_game_password;
	public static final int del_game_accounts = R.string.del_game_accounts;
	public static final int ql_toast_del_account = R.string.ql_toast_del_account;
	public static final int show_password = R.string.show_password;

	public static final int ql_toast = R.string.ql_toast;
	public static final int ql_alert_account = R.string.ql_alert_account;
	public static final int ql_alert_password = R.string.ql_alert_password;
	public static final int hit = R.string.hit;
	public static final int update = R.string.update;
	public static final int is_newest = R.string.is_newest;
	public static final int has_number_of_account = R.string.has_number_of_account;

	public static final int please_select_game = R.string.please_select_game;
	public static final int error_security_exception = R.string.error_security_exception;
	public static final int error_exception = R.string.error_exception;

	public static final int has_del = R.string.has_del;
	public static final int has_install = R.string.has_install;

	// help
	public static final int help_1_title = R.string.help_1_title;
	/**
	 * Titles and intros come in numbered pairs from 1 to 3, so a new help page needs both a title
	 * line and an intro line.
	 */
	public static final int help_1_intro = R.string.help_1_intro;
	public static final int help_2_title = R.string.help_2_title;
	public static final int help_2_intro = R.string.help_2_intro;
	public static final int help_3_title = R.string.help_3_title;
	public static final int help_3_intro = R.string.help_3_intro;
}
