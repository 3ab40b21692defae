package obtaza.framework.page;

import android.os.Message;

public interface MessageListener {

	/**
	 * Return true to keep later listeners from seeing the message.
	 */
	boolean onMessage(Message message);

}
