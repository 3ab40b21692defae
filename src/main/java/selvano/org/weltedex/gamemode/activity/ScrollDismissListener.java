/*
 * Hides the sort popup whenever the app list reports a scroll; changes in scroll state are
 * ignored.
 */
package selvano.org.weltedex.gamemode.activity;

import android.widget.AbsListView;

class ScrollDismissListener implements AbsListView.OnScrollListener {
    final AddGameActivity activity;

    ScrollDismissListener(AddGameActivity addGameActivity) {
        this.activity = addGameActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Dismissing an already hidden popup has no effect.
        this.activity.dismissPopup();
    }
}
