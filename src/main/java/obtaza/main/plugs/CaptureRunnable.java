/*
 * Worker-thread step that takes the screenshot, then posts the result toast task to the service
 * handler.
 */
package obtaza.main.plugs;

import obtaza.framework.page.BaseService;

class CaptureRunnable implements Runnable{

	final ScreenShotPlug plug;
	CaptureRunnable(ScreenShotPlug plug) {
		this.plug = plug;
	}
	@Override
	public void run() {
		plug.takeScreenShot();
		BaseService.getHandler().post(plug.captureResultTask);
	}
}
