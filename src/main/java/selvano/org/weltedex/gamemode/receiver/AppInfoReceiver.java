package selvano.org.weltedex.gamemode.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import selvano.org.weltedex.gamemode.service.AppInfoService;

/**
 * Hands package install and remove broadcasts to AppInfoService, passing the action and the
 * package name as the "action" and "pack" extras.
 */
public class AppInfoReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();// 获取广播活动
        String packname = intent.getDataString().substring(8);// 去掉 "package:" 前缀，获取包名
        if (action == null || packname == null) {
            return;
        }
        // Any package whose name contains "org.weltedex" anywhere is ignored, not only an exact
        // match.
        if ( packname.contains( "org.weltedex" ) ) {
        	return;
        }
        Intent service = new Intent(context, AppInfoService.class);
        service.putExtra("action", action);
        service.putExtra("pack", packname);
        context.startService(service);
    }
}
