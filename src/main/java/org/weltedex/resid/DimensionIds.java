/*
 * Declares nine int constants under fixed names. As static final primitives they are copied into
 * calling code at compile time, so a changed value reaches that code only after it is rebuilt.
 */
package org.weltedex.resid;

public final class DimensionIds {

	public static final int bar_marge_left = 2131099649;
	public static final int bar_space = 2131099650;
	public static final int seekbar_width = 2131099648;
	public static final int font_middle = 2131099652;
	public static final int font_small = 2131099651;
	public static final int font_big = 2131099653;
	public static final int font_large = 2131099654;
	public static final int tc_min_width = 2131099655;
	public static final int tc_min_height = 2131099656;
}
