/*
 * Positive-button handler for the root-denied dialog. It opens a browser search for rooting this
 * device model.
 */
package obtaza.main.plugs;

import android.content.DialogInterface;
import android.content.Intent;

import obtaza.lib.AppActions;
import obtaza.lib.SystemUtils;

class RootHelpClickListener implements DialogInterface.OnClickListener{

	final RootDeniedRunnable owner;

	RootHelpClickListener(RootDeniedRunnable rootDeniedRunnable) {
		this.owner = rootDeniedRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The search query joins the word root with the device model from SystemUtils.
		Intent intent = AppActions.createViewIntent("http://www.baidu.com/s?wd=root "+SystemUtils.model);
		// NEW_TASK is required when starting an activity from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.plug.context.startActivity(intent);
	}
	
}
