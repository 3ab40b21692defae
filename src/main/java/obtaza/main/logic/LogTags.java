package obtaza.main.logic;

import obtaza.lib.AdminChangedReceiver;
import obtaza.lib.LogUtils;

public class LogTags {

	public static void initLogTags() {

		LogUtils.recordOnce("MainActivity");
		LogUtils.recordOnce("sbmService");
		LogUtils.recordOnce("sbmService");
		LogUtils.recordOnce("BaseActivity");
		LogUtils.recordOnce(AdminChangedReceiver.logTag);
		LogUtils.recordOnce("apis");
		LogUtils.recordOnce("MainPager");
		LogUtils.recordOnce("DragView");
		LogUtils.recordOnce("Plug");
		LogUtils.recordOnce("PageManager");
		LogUtils.recordOnce("ISBPopView");
		LogUtils.recordOnce("UpdateCallBack");
		LogUtils.recordOnce("MainFragActivity");
		LogUtils.recordOnce("Fragment");
		LogUtils.recordOnce("RemoteImage");

	}

}
