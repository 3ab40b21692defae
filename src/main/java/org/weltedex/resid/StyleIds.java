/*
 * Declares two compile-time int constants inlined wherever they are used.
 */
package org.weltedex.resid;

public final class StyleIds {

	public static final int AppTheme = 2131230720;
	public static final int MyDialog = 2131230721;
}
