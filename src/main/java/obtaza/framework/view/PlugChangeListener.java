/*
 * Notifications SBViewPager receives, each setting a flag that refreshGrids later consumes.
 */
package obtaza.framework.view;

public interface PlugChangeListener {
	
	void onPlugContentChanged();
	
	void onPlugVisibleChanged();
}
