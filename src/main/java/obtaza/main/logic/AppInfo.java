package obtaza.main.logic;

import android.graphics.drawable.Drawable;

/**
 * Holds the label, package name and icon of an installed application.
 */
public class AppInfo {
	/**
	 * The application name.
	 */
	public String label;

	/**
	 * The application package name.
	 */
	public String packageName;

	/**
	 * The application's icon.
	 */
	public Drawable icon;
	
	public boolean checked;

}
