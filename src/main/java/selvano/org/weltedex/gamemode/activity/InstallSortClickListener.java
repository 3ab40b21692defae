package selvano.org.weltedex.gamemode.activity;

import android.view.View;

class InstallSortClickListener implements View.OnClickListener
{
    final AddGameActivity activity;

    InstallSortClickListener(AddGameActivity paramAddGameActivity)
    {
        this.activity = paramAddGameActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        // Mode 1 reloads in install order.
        this.activity.loadApps(1);
    }
}
