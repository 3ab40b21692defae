/*
 * Popup option that reloads the app list with sort mode 1, dropping any picked rows.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;

class InstallSortClickListener implements View.OnClickListener
{
    final AddGameActivity activity;

    InstallSortClickListener(AddGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.loadApps(1);
    }
}
