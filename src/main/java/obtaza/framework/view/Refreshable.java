/*
 * Single-method contract for objects that update themselves when refresh is called.
 */
package obtaza.framework.view;

public interface Refreshable {
	
	void refresh();

}
