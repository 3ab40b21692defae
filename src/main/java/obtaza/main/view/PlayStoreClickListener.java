/*
 * Opens the app's store listing page on click, using a view intent from AppActions that is started
 * from the fragment's host activity.
 */
package obtaza.main.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import obtaza.lib.AppActions;

class PlayStoreClickListener implements View.OnClickListener {

    final MoreSettingFragment fragment;

    PlayStoreClickListener(MoreSettingFragment morefragment) {
        fragment = morefragment;
    }

    public void onClick(View view) {
        Context context = fragment.getActivity();
        Intent intent = AppActions.createViewIntent("https://play.google.com/store/apps/details?id=org.weltedex.master");
           // setFlags replaces any flags the intent already carried instead of adding to them, so
           // the intent leaves with only the new-task flag.
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           context.startActivity(intent);
    }
}
