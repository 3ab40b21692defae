/*
 * Lets a caller learn when a memory clean started by MemoryClearPlug has finished.
 */
package obtaza.main.plugs;

public interface MemoryClearCallback {
	void onCleared(MemoryClearPlug plug);
}
