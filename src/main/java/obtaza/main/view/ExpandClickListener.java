package obtaza.main.view;

import android.view.View;
import android.widget.TextView;

/**
 * Toggles a text block between two lines and full length. The expanded state lives in
 * fragment.introExpanded, not here.
 */
class ExpandClickListener implements View.OnClickListener {

    private final TextView textView; 
    private final View toggleView;
    final MoreSettingFragment fragment;

    ExpandClickListener(MoreSettingFragment morefragment, TextView textview, View view) {
        fragment = morefragment;
        textView = textview;
        toggleView = view;
    }

    public void onClick(View view) {
        // Flipping first means the branch below reads the new state.
        fragment.introExpanded = !fragment.introExpanded;
        if(!fragment.introExpanded){
            // Collapsed: two lines, with the toggle view shown again.
            textView.setMaxLines(2);
            toggleView.setVisibility(View.VISIBLE);
            return;
        }else {
            // Expanded: up to 100 lines, and the toggle view is removed from layout.
            textView.setMaxLines(100);
            toggleView.setVisibility(View.GONE);
        }
    }
}
