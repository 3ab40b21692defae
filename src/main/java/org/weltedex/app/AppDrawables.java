/*
 * Holds integer constants for drawables, each a literal beginning with 0x7f02, and no two are
 * equal. As static final ints set from literals, they are compile-time constants that Java copies
 * into every class reading them. A changed value therefore reaches those callers only after they
 * are recompiled.
 */
package org.weltedex.app;

/**
 * The drawables class contain drawables which this package needed.
 */
public final class AppDrawables {
	/**
	 * star02 is declared before star01 yet carries the larger value, 0x7f020105 against
	 * 0x7f020104, so declaration order here does not follow value order.
	 */
	public static final int star02 = 0x7f020105;
	public static final int star01 = 0x7f020104;
	public static final int install = 0x7f02005b;
	
	/**
	 * Each _n and _p pair with the same stem sits on adjacent values, the _p one being one higher.
	 * For example, lib_res_exit_n is 0x7f020072 and lib_res_exit_p is 0x7f020073.
	 */
	public static final int lib_res_exit_n = 0x7f020072;
	public static final int lib_res_exit_p = 0x7f020073;
	public static final int p_game_add_backgroud = 0x7f02008d;
	public static final int p_game_clicked = 0x7f02008e;
	
	public static final int app = 0x7f020003;
	public static final int backgroud = 0x7f020005;
	/**
	 * backgroud and background are separate constants with different values, 0x7f020005 and
	 * 0x7f020006, so the exact spelling decides which one is used.
	 */
	public static final int background = 0x7f020006;
	public static final int btn_quadr_selector = 0x7f02002b;
	public static final int btn_right_selector = 0x7f02002d;
	public static final int clicked_selector = 0x7f02003c;
	public static final int custom_loading = 0x7f02003d;
	public static final int down_n = 0x7f020042;
	public static final int down_p = 0x7f020043;
	public static final int game_backgroud = 0x7f02004d;
	public static final int game_mode_botoom_bg = 0x7f02004e;
	public static final int gamemodel = 0x7f02004f;
	public static final int gamemodel_title = 0x7f020050;
	public static final int ic_launcher = 0x7f020054;
	public static final int lib_res_back_n = 0x7f02005c;
	public static final int lib_res_back_p = 0x7f02005d;
	public static final int lib_res_back_reversal_n = 0x7f02005e;
	public static final int lib_res_back_reversal_p = 0x7f02005f;
	public static final int lib_res_btn_blue = 0x7f020060;
	public static final int lib_res_btn_blue_n = 0x7f020061;
	public static final int lib_res_btn_blue_p = 0x7f020062;
	public static final int lib_res_btn_red = 0x7f020063;
	public static final int lib_res_btn_red_n = 0x7f020064;
	public static final int lib_res_btn_red_p = 0x7f020065;
	public static final int lib_res_cell_bottom = 0x7f020066;
	public static final int lib_res_cell_bottom_n = 0x7f020067;
	public static final int lib_res_cell_bottom_p = 0x7f020068;
	public static final int lib_res_cell_middle = 0x7f020069;
	public static final int lib_res_cell_middle_n = 0x7f02006a;
	public static final int lib_res_cell_middle_p = 0x7f02006b;
	public static final int lib_res_cell_top = 0x7f02006c;
	public static final int lib_res_check_on = 0x7f02006d;
	public static final int lib_res_checktable = 0x7f02006e;
	public static final int lib_res_chek_off = 0x7f02006f;
	public static final int lib_res_divid_h = 0x7f020070;
	public static final int lib_res_divid_v = 0x7f020071;
	public static final int lib_res_game_mode_botoom_bg = 0x7f020074;
	public static final int lib_res_ic_launcher = 0x7f020075;
	public static final int lib_res_img_more = 0x7f020076;
	public static final int lib_res_tile_bg = 0x7f020077;
	/**
	 * lib_res_tiltle_blue_n and lib_res_title_blue_p differ in spelling, and their values are four
	 * apart, 0x7f020078 and 0x7f02007c.
	 */
	public static final int lib_res_tiltle_blue_n = 0x7f020078;
	public static final int lib_res_title_back = 0x7f020079;
	public static final int lib_res_title_back_reversal = 0x7f02007a;
	public static final int lib_res_title_blue = 0x7f02007b;
	public static final int lib_res_title_blue_p = 0x7f02007c;
	public static final int lib_res_title_exit = 0x7f02007d;
	public static final int lib_res_title_n = 0x7f02007e;
	public static final int lib_res_title_p = 0x7f02007f;
	public static final int number = 0x7f020082;
	public static final int pinlv = 0x7f02008f;
	
	/**
	 * The ten digit constants are consecutive, so number0 plus d equals the constant for digit d.
	 * For example, number0 + 7 is 0x7f02008a, the value of number7.
	 */
	public static final int number0 = 0x7f020083;
	public static final int number1 = 0x7f020084;
	public static final int number2 = 0x7f020085;
	public static final int number3 = 0x7f020086;
	public static final int number4 = 0x7f020087;
	public static final int number5 = 0x7f020088;
	public static final int number6 = 0x7f020089;
	public static final int number7 = 0x7f02008a;
	public static final int number8 = 0x7f02008b;
	public static final int number9 = 0x7f02008c;
	
	public static final int plug_game_btn_quadr_selector = 0x7f020094;
	public static final int plug_game_btn_right_n = 0x7f020095;
	public static final int plug_game_btn_right_p = 0x7f020096;
	public static final int plug_game_popup = 0x7f020097;
	public static final int plug_tile_bg = 0x7f020099;
	
	public static final int progress = 0x7f0200d1;
	public static final int progress_backgroup = 0x7f0200d2;
	
	public static final int save_back = 0x7f0200df;
	
	public static final int zimu = 0x7f020121;
	
	/**
	 * The two buttonless check constants are adjacent, off at 0x7f020026 and on at 0x7f020027, and
	 * lie below most values in the class despite being declared last.
	 */
	public static final int btn_check_buttonless_off = 0x7f020026;
	public static final int btn_check_buttonless_on = 0x7f020027;
}
