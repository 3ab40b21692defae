/*
 * Single-method contract for objects that act when reload is called.
 */
package obtaza.framework.view;

public interface Reloadable {
	void reload();
}
