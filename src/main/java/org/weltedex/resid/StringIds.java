/*
 * Declares six int constants. Like the other id holders here, they are compile-time constants
 * copied into code using them.
 */
package org.weltedex.resid;

public final class StringIds {

	public static final int hello_world = 2131165185;
	public static final int pql_app_name = 2131165184;
	public static final int menu_settings = 2131165186;
	public static final int title_activity_main = 2131165187;
	public static final int load_failed = 2131165188;
	public static final int speed_stop = 2131165189;
}
