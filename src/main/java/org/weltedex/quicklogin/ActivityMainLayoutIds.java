package org.weltedex.quicklogin;

/**
 * Holds an R.menu id despite the class name. Inflate it with MenuInflater, not LayoutInflater.
 */
public final class ActivityMainLayoutIds {
	public static final int pql_activity_main       = R.menu.pql_activity_main;

}
