/*
 * Gathers view id constants. Each copies the same-named R.id field, so callers can pass them to
 * findViewById through this one class. An id that is removed or renamed in the resources breaks
 * the matching line at compile time.
 */
package org.weltedex.quicklogin;

public final class ViewIds{
	/**
	 * These use the res_lib_ prefix, while LayoutIds and DrawableIds use lib_res_. Each name must
	 * match its R.id entry exactly.
	 */
	public static final int res_lib_title_text = R.id.res_lib_title_text;
	public static final int res_lib_title_btn_left = R.id.res_lib_title_btn_left;
	public static final int res_lib_title_btn_right = R.id.res_lib_title_btn_right;
	public static final int password_edit = R.id.password_edit;
	public static final int username_edit = R.id.username_edit;
	public static final int replace_fragment = R.id.replace_fragment;
	public static final int menu_settings = R.id.menu_settings;
	public static final int acc_edit_title = R.id.acc_edit_title;
	public static final int check_show_pass = R.id.check_show_pass;
	public static final int btn_close = R.id.btn_close;
	/**
	 * acc_edit1 to acc_edit3 and ql_account1 to ql_account3 are numbered sets of separate ids, so
	 * code that loops over them must list each one.
	 */
	public static final int acc_edit1 = R.id.acc_edit1;
	public static final int acc_edit2 = R.id.acc_edit2;
	public static final int acc_edit3 = R.id.acc_edit3;
	public static final int sg_title = R.id.sg_title;
	public static final int sg_btn1 = R.id.sg_btn1;
	public static final int sg_btn2 = R.id.sg_btn2;
	public static final int ql_exit = R.id.ql_exit;
	public static final int ql_account1 = R.id.ql_account1;
	/**
	 * Each numbered ql_account entry has a matching _label id, so adding a fourth entry means
	 * adding both lines.
	 */
	public static final int ql_account1_label = R.id.ql_account1_label;
	public static final int ql_account2 = R.id.ql_account2;
	public static final int ql_account2_label = R.id.ql_account2_label;
	public static final int ql_account3 = R.id.ql_account3;
	public static final int ql_account3_label = R.id.ql_account3_label;
	public static final int ql_account = R.id.ql_account;
	public static final int ql_password = R.id.ql_password;

	/**
	 * item_indentify and item_lable keep their resource spellings.
	 */
	public static final int item_state = R.id.item_state;
	public static final int item_count = R.id.item_count;
	public static final int item_name = R.id.item_name;
	public static final int item_image = R.id.item_image;
	public static final int item_indentify = R.id.item_indentify;
	public static final int item_icon = R.id.item_icon;
	public static final int item_lable = R.id.item_lable;

	public static final int load_grid = R.id.load_grid;
	public static final int load_progressBar = R.id.load_progressBar;
	public static final int load_listview = R.id.load_listview;
	public static final int load_listview_no_item = R.id.load_listview_no_item;

    /**
     * The extra spaces here are for alignment only and do not affect the value.
     */
    public static final int main_gridview      = R.id.main_gridview;
    
	public static final int del_accounts       = R.id.del_accounts;

}
