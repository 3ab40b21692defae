/*
 * Starts RecommandActivity on click, using the fragment's host activity both as the intent's
 * context and as the caller of startActivity.
 */
package obtaza.main.view;

import android.content.Intent;
import android.view.View;

class RecommendClickListener implements View.OnClickListener {

    final MoreSettingFragment fragment;

     RecommendClickListener(MoreSettingFragment morefragment) {
        fragment = morefragment;
     }

     public void onClick(View view) {
           fragment.getActivity().startActivity(new Intent(fragment.getActivity(), RecommandActivity.class));
     }
}
