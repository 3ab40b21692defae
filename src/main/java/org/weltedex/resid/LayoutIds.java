/*
 * Declares two int constants that are inlined into code using them.
 */
package org.weltedex.resid;

public final class LayoutIds {

	public static final int pql_seekbar = 2130903099;
	/** Layout resources **/
	public static final int tc_main_ui = 2130903114;
}
