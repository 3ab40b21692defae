/*
 * Holds integer constants for view ids, each a literal beginning with 0x7f0a. base_title,
 * base_layout_content and the three res_lib_title_ ids carry the same values as the like-named
 * constants in FileBackupIds, so either class yields the same number.
 */
package org.weltedex.app;

/**
 * The Ids class contain Ids which this package needed.
 */
public final class AppIds {
	public static final int base_layout_content = 0x7f0a0008;
	public static final int base_title = 0x7f0a0007;

	/**
	 * This menu_settings, 0x7f0a00dc, differs from AppStrings.menu_settings, 0x7f070002; the two
	 * share a name but not a value.
	 */
	public static final int menu_settings = 0x7f0a00dc;
	
	public static final int res_lib_title_text = 0x7f0a0026;
	/**
	 * The three title ids run left 0x7f0a0025, text 0x7f0a0026, right 0x7f0a0027, so their value
	 * order differs from their declaration order.
	 */
	public static final int res_lib_title_btn_left = 0x7f0a0025;
	public static final int res_lib_title_btn_right = 0x7f0a0027;

	
	public static final int app_list = 0x7f0a005a;
	public static final int btn_add_game = 0x7f0a005b;
	public static final int add_game_tip = 0x7f0a005c;
	public static final int app_bottom = 0x7f0a005d;
	public static final int app_icon = 0x7f0a005e;
	public static final int app_name = 0x7f0a005f;
	public static final int app_detail = 0x7f0a0060;
	public static final int app_layout = 0x7f0a0061;
	public static final int app_star_text = 0x7f0a0062;
	public static final int app_radiogroup = 0x7f0a0063;
	public static final int app_checkbox = 0x7f0a0064;
	public static final int app_game_launcher = 0x7f0a0065;
	public static final int game_speed_text = 0x7f0a0066;
	public static final int app_number_one = 0x7f0a0067;
	public static final int app_number_two = 0x7f0a0068;
	public static final int app_number_three = 0x7f0a0069;
	/**
	 * Each of the five task groups below holds four consecutive values in the order title,
	 * content, progressbar, img. For example, clean_cache_title is 0x7f0a0072 and clean_cache_img
	 * is three higher, 0x7f0a0075.
	 */
	public static final int kill_process_title = 0x7f0a006a;
	public static final int kill_process_content = 0x7f0a006b;
	public static final int kill_process_progressbar = 0x7f0a006c;
	public static final int kill_process_img = 0x7f0a006d;
	public static final int release_memory_title = 0x7f0a006e;
	public static final int release_memory_content = 0x7f0a006f;
	public static final int release_memory_progressbar = 0x7f0a0070;
	public static final int release_memory_img = 0x7f0a0071;
	public static final int clean_cache_title = 0x7f0a0072;
	public static final int clean_cache_content = 0x7f0a0073;
	public static final int clean_cache_progressbar = 0x7f0a0074;
	public static final int clean_cache_img = 0x7f0a0075;
	public static final int option_network_title = 0x7f0a0076;
	public static final int option_network_content = 0x7f0a0077;
	public static final int option_network_progressbar = 0x7f0a0078;
	public static final int option_network_img = 0x7f0a0079;
	public static final int memory_allocation_title = 0x7f0a007a;
	public static final int memory_allocation_content = 0x7f0a007b;
	public static final int memory_allocation_progressbar = 0x7f0a007c;
	public static final int memory_allocation_img = 0x7f0a007d;
	public static final int btn_right_add = 0x7f0a007e;
	public static final int btn_right_delete = 0x7f0a007f;
	public static final int app_install = 0x7f0a0080;
	public static final int app_letter = 0x7f0a0081;
	public static final int app_frequency = 0x7f0a0082;
	public static final int app_progress = 0x7f0a0083;
	public static final int app_progress_text = 0x7f0a0084;
	public static final int app_progress_hip = 0x7f0a0085;
	/**
	 * p_game_title_btn_left, 0x7f0a0086, is one below p_game_title_text even though it is declared
	 * after it.
	 */
	public static final int p_game_title_text = 0x7f0a0087;
	public static final int p_game_title_btn_left = 0x7f0a0086;
	public static final int p_game_title_btn_right_add = 0x7f0a0088;
	public static final int p_game_title_btn_right_install = 0x7f0a0089;
	public static final int list_header_title = 0x7f0a008a;


}
