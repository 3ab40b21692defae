/*
 * Background step started by ScreenShotPlug.onAction. It hides the plug view, requests root, and
 * posts either the shot dialog or the root-denied dialog to the service handler.
 */
package obtaza.main.plugs;

import root.shell.tools.RootUtil;
import obtaza.framework.page.BaseService;
import obtaza.lib.LogUtils;
import obtaza.main.view.FloatView;

class RootCheckRunnable implements Runnable {

	final ScreenShotPlug plug;

	RootCheckRunnable(ScreenShotPlug plug) {
		this.plug = plug;
	}

	@Override
	public void run() {
		plug.view.setVisible(false);
		LogUtils.logDebug("Plug", "MasterRootManager.gainRoot");
		if(RootUtil.gainRoot(plug.context)){
			FloatView.getInstance().setVisible(false);
			BaseService.getHandler().post(plug.shotDialogTask);
		}
		else{
			// Root was denied, so no capture follows, and the float view may show again.
			FloatView.getInstance().setKeepHidden(false);
			BaseService.getHandler().post(plug.rootDeniedTask);
		}
	}

}
