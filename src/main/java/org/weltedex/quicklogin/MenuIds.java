package org.weltedex.quicklogin;

/**
 * Holds an R.menu id. Inflate it with MenuInflater, not LayoutInflater.
 */
public final class MenuIds {
	public static final int pql_activity_main       = R.menu.pql_activity_main;

}
