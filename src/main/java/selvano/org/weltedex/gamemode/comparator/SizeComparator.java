package selvano.org.weltedex.gamemode.comparator;

import java.util.Comparator;

import selvano.org.weltedex.gamemode.model.AppInfo;

/**
 * Orders by size, largest first; loadInstalledApps puts byte sizes there before sorting
 * with this.
 */
public class SizeComparator implements Comparator {

	public int compareBySize(AppInfo a1, AppInfo a2) {
		if (a1.getSize() < a2.getSize())
			return 1;
		else if (a1.getSize() > a2.getSize())
			return -1;
		else
			return 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		AppInfo a1 = (AppInfo) object1;
		AppInfo a2 = (AppInfo) object2;
		return compareBySize(a1, a2);
	}

}
