/*
 * Orders AppInfo objects by label ignoring case, so apple sorts before Banana; both arguments are
 * cast to AppInfo.
 */
package galralix.org.weltedex.model;

import java.util.Comparator;

public class AppInfoLabelComparator implements Comparator
{
  public int compareLabels(AppInfo appInfo1, AppInfo appInfo2)
  {
    return appInfo1.getLabel().compareToIgnoreCase(appInfo2.getLabel());
  }

  public int compare(Object o1, Object o2)
  {
    return compareLabels((AppInfo)o1, (AppInfo)o2);
  }
}
