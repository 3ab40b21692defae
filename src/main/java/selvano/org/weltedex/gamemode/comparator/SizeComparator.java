package selvano.org.weltedex.gamemode.comparator;

import java.util.Comparator;

import selvano.org.weltedex.gamemode.model.AppInfo;

/**
 * Orders by size, largest first; loadInstalledApps puts byte sizes there before sorting
 * with this.
 */
public class SizeComparator implements Comparator {

	public int compareBySize(AppInfo first, AppInfo second) {
		if (first.getSize() < second.getSize())
			return 1;
		else if (first.getSize() > second.getSize())
			return -1;
		else
			return 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		AppInfo first = (AppInfo) object1;
		AppInfo second = (AppInfo) object2;
		return compareBySize(first, second);
	}

}
