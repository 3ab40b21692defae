package selvano.org.weltedex.gamemode.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import org.weltedex.app.AppIds;

class AppItemClickListener implements AdapterView.OnItemClickListener {
    final AddGameActivity activity;

    AppItemClickListener(AddGameActivity paramAddGameActivity) {
        this.activity = paramAddGameActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int paramInt, long paramLong) {
        // Toggling the checkbox fires the AppCheckListener bound to this row. A row click
        // therefore updates selectedPositions the same way a checkbox tap does.
        CheckBox localCheckBox = (CheckBox) paramView
                .findViewById(AppIds.app_checkbox);
        if (localCheckBox.isChecked()) {
            localCheckBox.setChecked(false);
        } else {
            localCheckBox.setChecked(true);
        }
    }
}
