/*
 * Turns a selection in an adapter view into an auto-update flag and passes it to
 * SBInterface.setAutoUpdate, with the fragment's activity as the context.
 */
package obtaza.main.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import org.pridavio.SBInterface;

class ModeSelectListener
     implements AdapterView.OnItemSelectedListener {

     final MoreSettingFragment fragment;

     ModeSelectListener(MoreSettingFragment morefragment) {
         fragment = morefragment;
     }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        Context context = fragment.getActivity();
        // Only position 1 sets the flag to true; position 0, or any other position such as 2, sets
        // it to false. onNothingSelected leaves the setting unchanged.
        boolean flag = false;
        if(position == 1)
            flag = true;
        SBInterface.setAutoUpdate(context, flag);
    }

    public void onNothingSelected(AdapterView parent) {
    }
}
