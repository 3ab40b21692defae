package selvano.org.weltedex.gamemode.activity;

import android.view.View;

class LetterSortClickListener implements View.OnClickListener
{
    final AddGameActivity activity;

    LetterSortClickListener(AddGameActivity paramAddGameActivity)
    {
        this.activity = paramAddGameActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        // Mode 3 reloads in letter order, as onResume does.
        this.activity.loadApps(3);
    }
}
