package obtaza.framework.page;

import android.graphics.drawable.Drawable;

/**
 * Plug app information
 */
public class ItemInfo {

	/**
	 * The corresponding activity of the application package name.
	 */
	public String name;

	/**
	 * Plug package name.
	 */
	public String packageName;

	/**
	 * Activity class name.
	 */
	public String className;

	/**
	 * Plug name.
	 */
	public CharSequence label;

	/**
	 * Plug icon.
	 */
	public Drawable icon;

	/**
	 * Plug type.
	 */
	public int type;

}
