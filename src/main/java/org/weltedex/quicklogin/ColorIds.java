/*
 * Gathers color resource ids in one class. Each constant copies the same-named field of the
 * generated R.color class, so code can refer to colors through ColorIds.
 */
package org.weltedex.quicklogin;

public final class ColorIds{
	/**
	 * These values are resource ids, not ARGB colors. Resolve one through Resources before passing
	 * it to a setter that expects a color.
	 */
	public static final int half_black = R.color.half_black;
	public static final int no_back = R.color.no_back;
	public static final int main_windowbackground = R.color.main_windowbackground;
	public static final int bg_item_normal = R.color.bg_item_normal;
	public static final int bg_item_pressed = R.color.bg_item_pressed;
	public static final int bg_item = R.color.bg_item;
	public static final int btn_normal = R.color.btn_normal;
	public static final int font_default_dark = R.color.font_default_dark;
	public static final int font_default_light = R.color.font_default_light;
	public static final int item_bg_title = R.color.item_bg_title;
	public static final int item_bg_content = R.color.item_bg_content;
	public static final int plug_state_green = R.color.plug_state_green;
	public static final int plug_state_red = R.color.plug_state_red;
}
