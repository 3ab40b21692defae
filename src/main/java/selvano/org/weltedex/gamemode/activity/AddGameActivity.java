/*
 * Screen that lists apps for the user to pick and add as games. Each row's checkbox records picks
 * in the static selectedPositions set. The add button hands that set and appInfos to a background
 * save, and a success callback then flags the main list for refresh and closes this screen. A
 * popup, opened from the install button or the menu key, offers three sort orders, and each one
 * reloads the list through loadApps. Every resume also reloads the list in mode 3.
 */
package selvano.org.weltedex.gamemode.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.weltedex.app.AppIds;
import org.weltedex.app.AppLayouts;

import selvano.org.weltedex.gamemode.activity.base.BaseActivity;
import selvano.org.weltedex.gamemode.adapter.AppListAdapter;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.task.AsyncRunner;

public class AddGameActivity extends BaseActivity
{
    /**
     * Static, so it is shared with AppCheckListener, AppListAdapter and AddGameTask and outlives
     * any one instance of this screen. Its values are row positions, not app identities.
     */
    public static Set<Integer> selectedPositions = new HashSet();
    private TextView addButton;
    TextView installButton;
    ListView listView;
    AppListAdapter gameAdapter;
    View progressView;
    PopupWindow popupWindow;
    View popupView;
    private View frequencyButton;
    private View letterButton;
    private View installSortButton;
    private View addGameButton;
    ScaleAnimation popupAnimation;
    /**
     * Read by AddGameTask together with selectedPositions, so its order has to match the rows the
     * positions were picked from.
     */
    List<AppInfo> appInfos;

    /**
     * Called from onStop and on every list scroll; dismissing a PopupWindow that is not showing
     * does nothing.
     */
    final void dismissPopup()
    {
        if (this.popupWindow != null)
            this.popupWindow.dismiss();
    }

    @Override
    public void initViews()
    {
        inflateContent(AppLayouts.p_game_activity_addgame);
        this.addButton = ((TextView)findViewById(AppIds.p_game_title_btn_right_add));
        this.installButton = ((TextView)findViewById(AppIds.p_game_title_btn_right_install));
        this.listView = ((ListView)findViewById(AppIds.app_list));
        this.gameAdapter = new AppListAdapter(this);
        this.progressView = findViewById(AppIds.app_progress);
        this.popupView = View.inflate(this, AppLayouts.p_game_gamemode_popup, null);
        this.frequencyButton = this.popupView.findViewById(AppIds.app_frequency);
        this.letterButton = this.popupView.findViewById(AppIds.app_letter);
        this.installSortButton = this.popupView.findViewById(AppIds.app_install);
        this.addGameButton = findViewById(AppIds.btn_add_game);
        // Sized to its content in both dimensions; the transparent background leaves only the
        // inflated layout visible.
        this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Grows the popup content from zero to full size on both axes, pivoting at its top-left
        // corner, over 400 ms. It is replayed each time the popup opens.
        this.popupAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
        this.popupAnimation.setDuration(400L);
    }

    public void loadApps(int sortMode)
    {
        // Positions index the list being loaded, so the previous list's picks are dropped.
        selectedPositions.clear();
        // Stays visible while AppListLoader runs; the same sortMode goes to both the loader and
        // AppListCallback.
        this.progressView.setVisibility(View.VISIBLE);
        AsyncRunner.runAsync(new AppListLoader(this, sortMode), new AppListCallback(this, sortMode));
    }

    @Override
    public void initData()
    {
        // On this screen the title bar's right slot shows the sort button instead of the add
        // button.
        this.addButton.setVisibility(View.GONE);
        this.installButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners()
    {
        this.installButton.setOnClickListener(new PopupToggleListener(this));
        this.listView.setOnScrollListener(new ScrollDismissListener(this));
        this.frequencyButton.setOnClickListener(new FrequencySortClickListener(this));
        this.installSortButton.setOnClickListener(new InstallSortClickListener(this));
        this.letterButton.setOnClickListener(new LetterSortClickListener(this));
        this.addGameButton.setOnClickListener(new AddGameClickListener(this));
        this.listView.setOnItemClickListener(new AppItemClickListener(this));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean handled;
        // The menu key toggles the sort popup
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            // Same toggle as PopupToggleListener: the animation starts on the content before the
            // window drops down under installButton.
            if (this.popupWindow.isShowing())
            {
                this.popupWindow.dismiss();
            }
            else
            {
                this.popupView.startAnimation(this.popupAnimation);
                this.popupWindow.showAsDropDown(this.installButton);
            }
            // Returning true consumes the menu key, so the default handling never sees it.
            handled = true;
        }
        else
        {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume()
    {
        // Reloads on every resume with mode 3, the mode LetterSortClickListener also requests,
        // which clears any selection; this runs before super.onResume.
        loadApps(3);
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Hides the popup when the screen stops, so it is not still open when the screen comes
        // back.
        dismissPopup();
    }
}
