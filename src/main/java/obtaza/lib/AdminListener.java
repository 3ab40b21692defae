/*
 * Callback for AdminChangedReceiver when this app gains or loses device-admin rights.
 */
package obtaza.lib;

public interface AdminListener {
	void onDeviceAdminEnabled();

	void onDeviceAdminDisabled();

}
