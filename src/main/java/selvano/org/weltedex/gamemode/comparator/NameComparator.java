package selvano.org.weltedex.gamemode.comparator;

import java.util.Comparator;

import selvano.org.weltedex.gamemode.model.AppInfo;

/**
 * Orders by label ignoring case; a null label on either side throws NullPointerException.
 */
public class NameComparator implements Comparator {

	public int compareByName(AppInfo a1, AppInfo a2) {
		return a1.getLabel().compareToIgnoreCase(a2.getLabel());
	}

	@Override
	public int compare(Object object1, Object object2) {
		AppInfo a1 = (AppInfo) object1;
		AppInfo a2 = (AppInfo) object2;
		return compareByName(a1, a2);
	}

}
