/*
 * Orders AppInfo objects alphabetically by label, ignoring case, as used by loadInstalledApps mode
 * 3; both arguments are cast to AppInfo, so any other object throws ClassCastException.
 */
package selvano.org.weltedex.gamemode.comparator;

import java.util.Comparator;

import selvano.org.weltedex.gamemode.model.AppInfo;

public class NameComparator implements Comparator {

	public int compareByName(AppInfo first, AppInfo second) {
		return first.getLabel().compareToIgnoreCase(second.getLabel());
	}

	@Override
	public int compare(Object object1, Object object2) {
		AppInfo first = (AppInfo) object1;
		AppInfo second = (AppInfo) object2;
		return compareByName(first, second);
	}

}
