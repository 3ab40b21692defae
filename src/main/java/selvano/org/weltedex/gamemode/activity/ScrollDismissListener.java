package selvano.org.weltedex.gamemode.activity;

import android.widget.AbsListView;

class ScrollDismissListener implements AbsListView.OnScrollListener {
    final AddGameActivity activity;

    ScrollDismissListener(AddGameActivity addGameActivity) {
        this.activity = addGameActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    /**
     * Any scroll of the list closes the sort popup.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int j, int k) {
        this.activity.dismissPopup();
    }
}
