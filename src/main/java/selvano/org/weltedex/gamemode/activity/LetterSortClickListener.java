/*
 * Popup option that reloads the app list with sort mode 3, the same mode onResume uses.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;

class LetterSortClickListener implements View.OnClickListener
{
    final AddGameActivity activity;

    LetterSortClickListener(AddGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.loadApps(3);
    }
}
