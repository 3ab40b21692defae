package obtaza.lib;

/**
 * Receives the window's x and y once a drag is released.
 */
public interface PositionListener {
	void onPositionChanged(int x,int y);
}
