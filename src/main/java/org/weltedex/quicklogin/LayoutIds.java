/*
 * Gathers layout resource ids. Each constant copies the same-named R.layout field, giving callers
 * one class through which to pass ids to an inflater or to setContentView.
 */
package org.weltedex.quicklogin;

public final class LayoutIds{
	public static final int pql_top_view = R.layout.pql_top_view;
	/**
	 * lib_res_top_title sits beside pql_top_view but uses the lib_res_ prefix. Like the rest, its
	 * name must match the resource exactly.
	 */
	public static final int lib_res_top_title = R.layout.lib_res_top_title;

	public static final int pql_screen_main_view = R.layout.pql_screen_main_view;
	public static final int pql_screen_setting = R.layout.pql_screen_setting;
	public static final int pql_screen_select_game = R.layout.pql_screen_select_game;
	public static final int pql_item_view_in_grid = R.layout.pql_item_view_in_grid;
	public static final int pql_load_gridview = R.layout.pql_load_gridview;
	public static final int pql_load_listview = R.layout.pql_load_listview;
	public static final int pql_alert_dialog_text_entry = R.layout.pql_alert_dialog_text_entry;
	/**
	 * This is an R.layout id. MenuIds.pql_activity_main has the same name but is an
	 * R.menu id.
	 */
	public static final int pql_activity_main = R.layout.pql_activity_main;
	public static final int pql_account_edit = R.layout.pql_account_edit;
	public static final int pql_item_listview_account = R.layout.pql_item_listview_account;
	public static final int pql_screen_list_all = R.layout.pql_screen_list_all;
	public static final int pql_screen_manage_account = R.layout.pql_screen_manage_account;

	/**
	 * Ids are plain ints, so passing a ViewIds or DrawableIds constant where a layout is expected
	 * still compiles. Only the constant's class marks it as a layout.
	 */
	public static final int pql_float_quick_login = R.layout.pql_float_quick_login;
}
