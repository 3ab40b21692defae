/*
 * Gathers dimension resource ids. Each constant copies the same-named R.dimen field, and removing
 * or renaming that resource makes the matching line here fail to compile.
 */
package org.weltedex.quicklogin;

public final class DimenIds {
	/**
	 * These hold ids, not sizes. A pixel size comes from resolving the id through Resources, for
	 * example with getDimensionPixelSize.
	 */
	public static final int main_view_width = R.dimen.main_view_width;
	public static final int main_view_height = R.dimen.main_view_height;
	public static final int grid_item_size = R.dimen.grid_item_size;
	public static final int grid_icon_max_size = R.dimen.grid_icon_max_size;
	public static final int setting_item_title_height = R.dimen.setting_item_title_height;
	public static final int setting_plug_marge = R.dimen.setting_plug_marge;
	public static final int setting_icon_size = R.dimen.setting_icon_size;
	public static final int normal_list_item_height = R.dimen.normal_list_item_height;
	/**
	 * Names such as unit_marge_left and unit_vetical_space mirror the resource names exactly, so
	 * they are kept as they stand.
	 */
	public static final int unit_marge_left = R.dimen.unit_marge_left;
	public static final int unit_vetical_space = R.dimen.unit_vetical_space;
	public static final int unit_right_btn_width = R.dimen.unit_right_btn_width;
	public static final int unit_item_height = R.dimen.unit_item_height;
	public static final int float_quick_login_size = R.dimen.float_quick_login_size;
	public static final int font_small = R.dimen.font_small;
	public static final int font_middle = R.dimen.font_middle;
	public static final int font_big = R.dimen.font_big;
}
