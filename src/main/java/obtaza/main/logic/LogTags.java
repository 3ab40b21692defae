package obtaza.main.logic;

import obtaza.lib.AdminChangedReceiver;
import obtaza.lib.LU;

public class LogTags {

	public static void initLogTags() {

		LU.recordOnce("MainActivity");
		LU.recordOnce("sbmService");
		LU.recordOnce("sbmService");
		LU.recordOnce("BaseActivity");
		LU.recordOnce(AdminChangedReceiver.logTag);
		LU.recordOnce("apis");
		LU.recordOnce("MainPager");
		LU.recordOnce("DragView");
		LU.recordOnce("Plug");
		LU.recordOnce("PageManager");
		LU.recordOnce("ISBPopView");
		LU.recordOnce("UpdateCallBack");
		LU.recordOnce("MainFragActivity");
		LU.recordOnce("Fragment");
		LU.recordOnce("RemoteImage");

	}

}
