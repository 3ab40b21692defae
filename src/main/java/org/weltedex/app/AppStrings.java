/*
 * Holds integer constants for strings, each a literal beginning with 0x7f07. gamemode_app_loading
 * and exit_game_tip carry the same values as the constants of those names in FileBackupStrings.
 */
package org.weltedex.app;

/**
 * The strings class contain strings which this package needed.
 */
public final class AppStrings {
	public static final int hello_world = 0x7f070001;
	public static final int menu_settings = 0x7f070002;
	public static final int pgm_app_name = 0x7f07003f;
	public static final int exit_game_tip = 0x7f07003e;
	
	/**
	 * edit and delete follow pgm_app_name at 0x7f070040 and 0x7f070041, while add and back sit far
	 * lower at 0x7f070009 and 0x7f070008.
	 */
	public static final int edit = 0x7f070040;
	public static final int delete = 0x7f070041;
	public static final int add = 0x7f070009;
	public static final int back = 0x7f070008;
	
	public static final int gamemode_app_frequency = 0x7f070045;
	public static final int gamemode_app_letter = 0x7f070044;
	public static final int gamemode_speedup = 0x7f070042;
	public static final int gamemode_loading = 0x7f070043;
	public static final int gamemode_app_add_success = 0x7f070046;
	public static final int gamemode_app_loading = 0x7f07003c;
	
	public static final int gamemode_app_loading_success = 0x7f070054;
	
	public static final int game_speed_loding = 0x7f070052;
	public static final int game_speed_success = 0x7f070053;
	/**
	 * These five take 0x7f070047 to 0x7f07004b, but clean_cache and option_network come before
	 * release_memory in value.
	 */
	public static final int kill_process = 0x7f070047;
	public static final int release_memory = 0x7f07004a;
	public static final int clean_cache = 0x7f070048;
	public static final int option_network = 0x7f070049;
	public static final int memory_allocation = 0x7f07004b;
	
	public static final int lacunher_error = 0x7f07004c;
	
	/**
	 * The three model strings are consecutive in declared order: 0x7f07004d, 0x7f07004e,
	 * 0x7f07004f.
	 */
	public static final int game_hight_model = 0x7f07004d;
	public static final int game_equal_model = 0x7f07004e;
	public static final int game_low_model = 0x7f07004f;
	
	public static final int show_game_tip = 0x7f070050;
	public static final int version_name = 0x7f070055;
	public static final int add_game_tip = 0x7f070051;
}
