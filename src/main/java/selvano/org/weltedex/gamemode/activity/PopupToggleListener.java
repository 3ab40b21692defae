/*
 * Toggles the sort popup from the title button: a showing popup is hidden, otherwise its content
 * starts the scale animation and the window drops down under installButton.
 */
package selvano.org.weltedex.gamemode.activity;

import android.view.View;

class PopupToggleListener implements View.OnClickListener {
    final AddGameActivity activity;

    PopupToggleListener(AddGameActivity addGameActivity) {
        this.activity = addGameActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.popupWindow.isShowing()){
            this.activity.popupWindow.dismiss();
        }else{
            this.activity.popupView.startAnimation(this.activity.popupAnimation);
            this.activity.popupWindow.showAsDropDown(this.activity.installButton);
        }
    }
}
