/*
 * Holds integer constants for strings, each beginning with 0x7f07. gamemode_app_loading and
 * exit_game_tip repeat the values of the same names in AppStrings.
 */
package org.weltedex.filebackup;

/**
 * The strings class contain strings which this package needed.
 */
public final class FileBackupStrings {
	public static final int filebackup_backupmanager = 0x7f070031;
	public static final int pdb_app_name = 0x7f07002f;
	public static final int filebackup_loading = 0x7f070030;

	public static final int filebackup_close = 0x7f070033;
	public static final int filebackup_backup = 0x7f070034;
	public static final int filebackup_back = 0x7f070032;
	public static final int filebackup_reversion = 0x7f070036;
	public static final int filebackup_restore = 0x7f070035;
	public static final int filebackup_backuptime = 0x7f070037;
	/**
	 * The delete message, no and yes strings are consecutive, 0x7f070038 to 0x7f07003a, with
	 * delete_success next at 0x7f07003b.
	 */
	public static final int filebackup_delete_msg = 0x7f070038;
	public static final int filebackup_delete_no = 0x7f070039;
	public static final int filebackup_delete_yes = 0x7f07003a;
	public static final int filebackup_delete_success = 0x7f07003b;

	public static final int gamemode_app_loading = 0x7f07003c;
	public static final int exit_game_tip = 0x7f07003e;
	public static final int filebackup_version = 0x7f07003d;
}
