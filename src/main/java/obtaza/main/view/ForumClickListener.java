/*
 * Opens the forum web page on click, building a view intent through AppActions and starting it
 * from the fragment's host activity.
 */
package obtaza.main.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import obtaza.lib.AppActions;

class ForumClickListener implements View.OnClickListener {

    final MoreSettingFragment fragment;

    ForumClickListener(MoreSettingFragment morefragment) {
        fragment = morefragment;
    }

    public void onClick(View view) {
        Context context = fragment.getActivity();
        Intent intent = AppActions.createViewIntent("http://bbs.toolhub.example");
        context.startActivity(intent);
    }
}
