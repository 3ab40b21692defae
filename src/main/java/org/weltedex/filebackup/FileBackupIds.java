/*
 * Holds integer constants for view ids, each a literal beginning with 0x7f0a, none repeated within
 * the class. The title and base ids share values with AppIds, and the rest fall between 0x7f0a0009
 * and 0x7f0a001d.
 */
package org.weltedex.filebackup;

/**
 * The Ids class contain Ids which this package needed.
 */
public final class FileBackupIds {
	public static final int login_status_message = 0x7f0a0011;
	public static final int res_lib_title_text = 0x7f0a0026;
	public static final int res_lib_title_btn_left = 0x7f0a0025;
	public static final int res_lib_title_btn_right = 0x7f0a0027;

	public static final int filebackup_loading = 0x7f0a0010;
	public static final int filebackup_icon = 0x7f0a0009;
	public static final int btn_restore = 0x7f0a000c;
	public static final int filebackup_appversion = 0x7f0a000b;
	public static final int text_restore = 0x7f0a000d;
	public static final int filebackup_appname = 0x7f0a000a;
	public static final int btn_reversion = 0x7f0a001b;
	public static final int filebackup_pipup = 0x7f0a0015;
	public static final int text_backup = 0x7f0a000f;
	public static final int base_title = 0x7f0a0007;
	public static final int base_layout_content = 0x7f0a0008;
	public static final int btn_backup = 0x7f0a000e;
	public static final int filebackup_list = 0x7f0a0013;
	public static final int p_fb_title_text = 0x7f0a001d;
	
	public static final int p_fb_title_btn_left = 0x7f0a001c;
	public static final int filebackup_sccen = 0x7f0a0012;
	public static final int filebackup_popup_list = 0x7f0a0014;

	/**
	 * The item ids are consecutive from 0x7f0a0016 to 0x7f0a001a, but delete, 0x7f0a0017, comes
	 * before appname, 0x7f0a0018, in value.
	 */
	public static final int filebackup_item_one = 0x7f0a0016;
	public static final int filebackup_item_one_appname = 0x7f0a0018;
	public static final int filebackup_item_one_delete = 0x7f0a0017;
	public static final int filebackup_item_version = 0x7f0a0019;
	public static final int filebackup_time = 0x7f0a001a;
}
