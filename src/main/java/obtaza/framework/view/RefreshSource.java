/*
 * Subtype of Refreshable that adds no methods of its own.
 */
package obtaza.framework.view;

public interface RefreshSource extends Refreshable {

}
