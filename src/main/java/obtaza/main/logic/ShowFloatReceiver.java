package obtaza.main.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obtaza.framework.page.BaseService;
import obtaza.lib.LogUtils;
import obtaza.main.view.FloatView;

public class ShowFloatReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.logDebug("onReceive","ShowFloatReceiver,action = "+intent.getAction());
		if (BaseService.getInstance() != null) {
			FloatView.getInstance().setVisible(true);
		}
	}

}
