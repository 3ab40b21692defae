/*
 * A Runnable that removes its FloatToast's view from the window when it runs.
 */
package org.weltedex.quicklogin;

class HideTask implements Runnable {
	final FloatToast owner;

	HideTask(FloatToast ft) {
		owner = ft;
	}

	@Override
	public void run() {
		owner.removeFromWindow();// 移除下View
	}
}
