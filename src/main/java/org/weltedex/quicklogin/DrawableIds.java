/*
 * Gathers drawable resource ids in one class. Each constant copies the same-named R.drawable
 * field, so the resource name and the constant name change together, and a resource that is
 * removed or renamed breaks the matching line at compile time. A blank line splits the constants
 * into two groups by prefix, pql_ and lib_res_. Nothing here loads an image; a caller passes the
 * id to a view or to Resources to get the drawable.
 */
package org.weltedex.quicklogin;

public final class DrawableIds{
	/**
	 * pql_one, pql_two and pql_three form a numbered set. Each is a separate id, and a fourth
	 * would need its own resource and its own line.
	 */
	public static final int pql_one = R.drawable.pql_one;
	public static final int pql_two = R.drawable.pql_two;
	public static final int pql_three = R.drawable.pql_three;
	public static final int pql_manage = R.drawable.pql_manage;
	public static final int pql_account = R.drawable.pql_account;
	public static final int pql_help = R.drawable.pql_help;
	/**
	 * The help images are numbered 1 to 3 only in their names. The ids themselves are separate
	 * ints, so code cannot rely on stepping from one to the next by adding to an id.
	 */
	public static final int pql_help_lg1 = R.drawable.pql_help_lg1;
	public static final int pql_help_lg2 = R.drawable.pql_help_lg2;
	public static final int pql_help_lg3 = R.drawable.pql_help_lg3;
	public static final int pql_recommend = R.drawable.pql_recommend;
	public static final int pql_setting = R.drawable.pql_setting;
	public static final int pql_exit = R.drawable.pql_exit;
	public static final int pql_add = R.drawable.pql_add;
	public static final int pql_ql_add = R.drawable.pql_ql_add;
	public static final int pql_progress_small = R.drawable.pql_progress_small;
	public static final int pql_ic_action_search = R.drawable.pql_ic_action_search;
	public static final int pql_ic_launcher = R.drawable.pql_ic_launcher;
	/**
	 * Button drawables share the pql_btn_ stem. The suffixes are part of the resource names and
	 * are used as they stand.
	 */
	public static final int pql_btn_normal = R.drawable.pql_btn_normal;
	public static final int pql_btn_quadr = R.drawable.pql_btn_quadr;
	public static final int pql_btn_qua_n_f = R.drawable.pql_btn_qua_n_f;
	public static final int pql_btn_qua_p_f = R.drawable.pql_btn_qua_p_f;
	public static final int pql_btn_n_n = R.drawable.pql_btn_n_n;
	public static final int pql_btn_n_p = R.drawable.pql_btn_n_p;
	public static final int pql_btn_close = R.drawable.pql_btn_close;
	public static final int pql_btn_quick_login = R.drawable.pql_btn_quick_login;
	public static final int pql_item_bg_pressed = R.drawable.pql_item_bg_pressed;
	public static final int pql_bg_n = R.drawable.pql_bg_n;
	public static final int pql_bg_p = R.drawable.pql_bg_p;
	public static final int pql_divide_h = R.drawable.pql_divide_h;
	public static final int pql_gridview_listselector = R.drawable.pql_gridview_listselector;
	public static final int pql_shape_gray = R.drawable.pql_shape_gray;
	public static final int pql_shape_red = R.drawable.pql_shape_red;
	public static final int pql_shape_main_bg = R.drawable.pql_shape_main_bg;
	public static final int pql_pw = R.drawable.pql_pw;

	/**
	 * The constants from here on carry the lib_res_ prefix. They still come from this package's
	 * R.drawable, so every resource named here must exist in that R class.
	 */
	public static final int lib_res_ic_launcher = R.drawable.lib_res_ic_launcher;
	public static final int lib_res_back_n = R.drawable.lib_res_back_n;
	public static final int lib_res_back_p = R.drawable.lib_res_back_p;
	public static final int lib_res_back_reversal_n = R.drawable.lib_res_back_reversal_n;
	public static final int lib_res_back_reversal_p = R.drawable.lib_res_back_reversal_p;
	/**
	 * lib_res_tiltle_blue_n and lib_res_title_blue_p differ in their stem spelling. Each mirrors
	 * its own resource name exactly, so a search by one common prefix will not find both.
	 */
	public static final int lib_res_tiltle_blue_n = R.drawable.lib_res_tiltle_blue_n;
	public static final int lib_res_title_blue_p = R.drawable.lib_res_title_blue_p;
	public static final int lib_res_title_back = R.drawable.lib_res_title_back;
	public static final int lib_res_title_back_reversal = R.drawable.lib_res_title_back_reversal;
	public static final int lib_res_title_n = R.drawable.lib_res_title_n;
	public static final int lib_res_title_p = R.drawable.lib_res_title_p;
	public static final int lib_res_title_blue = R.drawable.lib_res_title_blue;
	public static final int lib_res_title_exit = R.drawable.lib_res_title_exit;
	/**
	 * A base id such as lib_res_btn_blue sits beside _n and _p variants. These are three
	 * independent ids, and nothing in this class links them.
	 */
	public static final int lib_res_btn_blue = R.drawable.lib_res_btn_blue;
	public static final int lib_res_btn_blue_n = R.drawable.lib_res_btn_blue_n;
	public static final int lib_res_btn_blue_p = R.drawable.lib_res_btn_blue_p;
	public static final int lib_res_btn_red = R.drawable.lib_res_btn_red;
	public static final int lib_res_btn_red_n = R.drawable.lib_res_btn_red_n;
	public static final int lib_res_btn_red_p = R.drawable.lib_res_btn_red_p;
	public static final int lib_res_divid_h = R.drawable.lib_res_divid_h;
	public static final int lib_res_divid_v = R.drawable.lib_res_divid_v;
	public static final int lib_res_exit_n = R.drawable.lib_res_exit_n;
	public static final int lib_res_exit_p = R.drawable.lib_res_exit_p;
	public static final int lib_res_tile_bg = R.drawable.lib_res_tile_bg;
	public static final int lib_res_img_more = R.drawable.lib_res_img_more;
	public static final int lib_res_cell_bottom = R.drawable.lib_res_cell_bottom;
	public static final int lib_res_cell_bottom_n = R.drawable.lib_res_cell_bottom_n;
	public static final int lib_res_cell_bottom_p = R.drawable.lib_res_cell_bottom_p;
	public static final int lib_res_cell_middle = R.drawable.lib_res_cell_middle;
	public static final int lib_res_cell_middle_n = R.drawable.lib_res_cell_middle_n;
	public static final int lib_res_cell_middle_p = R.drawable.lib_res_cell_middle_p;
	/**
	 * lib_res_chek_off and lib_res_check_on are spelled differently, so search for each name as
	 * written.
	 */
	public static final int lib_res_chek_off = R.drawable.lib_res_chek_off;
	public static final int lib_res_check_on = R.drawable.lib_res_check_on;
	public static final int lib_res_cell_top = R.drawable.lib_res_cell_top;
	/**
	 * lib_res_game_mode_botoom_bg keeps the resource's own spelling, like every name in this
	 * class.
	 */
	public static final int lib_res_game_mode_botoom_bg = R.drawable.lib_res_game_mode_botoom_bg;
	public static final int lib_res_checktable = R.drawable.lib_res_checktable;
}
