/*
 * Opens the project website on click through a view intent from AppActions, started from the
 * fragment's host activity; unlike the store listener, it sets no intent flags.
 */
package obtaza.main.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import obtaza.lib.AppActions;

class WebsiteClickListener implements View.OnClickListener {

    final MoreSettingFragment fragment;

    WebsiteClickListener(MoreSettingFragment morefragment) {
        fragment = morefragment;
    }

    public void onClick(View view) {
        Context context = fragment.getActivity();
        Intent intent = AppActions.createViewIntent("http://toolhub.example");
        context.startActivity(intent);
    }
}
