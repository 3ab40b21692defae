/*
 * Holds integer constants for layouts, each beginning with 0x7f03. The filebackup_ layouts occupy
 * 0x7f030001 to 0x7f030007, and the other two match the like-named values in AppLayouts.
 */
package org.weltedex.filebackup;

/**
 * The layouts class contain layouts which this package needed.
 */
public final class FileBackupLayouts {
	public static final int filebackup_popup_back = 0x7f030004;
	public static final int p_game_viewcut = 0x7f030026;
	public static final int lib_res_top_title = 0x7f03000c;
	public static final int filebackup_title = 0x7f030007;
	
	public static final int filebackup_activity_base = 0x7f030001;
	public static final int filebackup_item = 0x7f030002;
	public static final int filebackup_main = 0x7f030003;
	public static final int filebackup_popup_item = 0x7f030005;
	public static final int filebackup_progress = 0x7f030006;
}
