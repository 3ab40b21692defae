/*
 * Starts a forced update check on click, but only while a network connection is up; otherwise it
 * shows a short net_is_disable toast. The result of the check goes to an UpdateCheckCallback that
 * holds this listener.
 */
package obtaza.main.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import org.pridavio.SBInterface;
import org.weltedex.master.R;

import obtaza.lib.LogUtils;
import obtaza.main.logic.MainService;

class UpdateClickListener implements android.view.View.OnClickListener{

    /**
     * Address of the version file that is handed to SBInterface.checkUpdateForced.
     */
    final static String VERSION_PATH = "https://toolhub.example/update/master.txt";
    final MoreSettingFragment fragment;

    UpdateClickListener(MoreSettingFragment morefragment) {
        fragment = morefragment;
    }

    public void onClick(View view) {
        LogUtils.logDebug("Fragment", "check update!!!!!!!!!");

        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null test has to run
        // before isConnected.
        if(null != networkInfo && networkInfo.isConnected()) {
            // The check gets MainService's context, not the fragment's activity, and it always
            // runs with true as its third argument.
            SBInterface.checkUpdateForced(MainService.getContext(), VERSION_PATH, true, new UpdateCheckCallback(this));
         } else {
            Toast.makeText(fragment.getActivity(), R.string.net_is_disable, Toast.LENGTH_SHORT).show();
         }
    }
}
