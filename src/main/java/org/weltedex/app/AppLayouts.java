/*
 * Holds integer constants for layouts, each a literal beginning with 0x7f03. lib_res_top_title and
 * p_game_viewcut carry the same values as in FileBackupLayouts.
 */
package org.weltedex.app;

/**
 * The layouts class contain layouts which the UI part needed.
 */
public final class AppLayouts {
	/**
	 * The seven p_game_ screen layouts declared first take the consecutive values 0x7f03001c to
	 * 0x7f030022, in an order other than declaration.
	 */
	public static final int p_game_gamelist_item = 0x7f03001f;
	public static final int p_game_gamemode_main_popup = 0x7f030021;
	public static final int p_game_gamemode_popup = 0x7f030022;
	public static final int p_game_gamelist_launcher = 0x7f030020;
	public static final int p_game_activity_base = 0x7f03001d;
	public static final int p_game_activity_main = 0x7f03001e;
	public static final int p_game_activity_addgame = 0x7f03001c;

	public static final int lib_res_top_title = 0x7f03000c;
	public static final int p_game_viewcut = 0x7f030026;
	public static final int p_game_list_header = 0x7f030025;
	public static final int p_game_gamemode_progress = 0x7f030023;
	public static final int p_game_gamemode_title = 0x7f030024;
}
