/*
 * On click, builds a share intent from the share_msgs string resource through AppActions and
 * starts it from the fragment's host activity.
 */
package obtaza.main.view;

import android.content.Context;
import android.view.View;

import org.weltedex.master.R;

import obtaza.lib.AppActions;

class ShareClickListener implements View.OnClickListener {

    final MoreSettingFragment fragment;

    ShareClickListener(MoreSettingFragment morefragment) {
        fragment = morefragment;
    }

    public void onClick(View view) {
        Context context = fragment.getActivity();
        context.startActivity(AppActions.createShareIntent(context.getString(R.string.share_msgs)));
    }
}
