/*
 * Main game-mode screen: it loads CPU and memory defaults, makes sure the app database file
 * exists, and fills a sectioned list in the background through LetterGroupLoader and
 * LetterGroupCallback. Its public static fields are state shared with other classes.
 * GameModeListAdapter reads editMode and selectedApps, and AddGameCallback sets needsRefresh so
 * that onResume reloads the list. When pendingSave is set, onDestroy writes the saved CPU
 * frequencies and memory setting back through SystemTuning.
 */
package selvano.org.weltedex.gamemode.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.util.HashSet;

import org.weltedex.app.AppIds;
import org.weltedex.app.AppLayouts;

import selvano.org.weltedex.gamemode.activity.base.BaseActivity;
import selvano.org.weltedex.gamemode.adapter.base.SectionAdapter;
import selvano.org.weltedex.gamemode.speedup.GameSpeedDialog;
import selvano.org.weltedex.gamemode.model.AppInfo;
import obtaza.storage.FileInstaller;
import obtaza.system.SystemTuning;
import obtaza.task.AsyncRunner;

public class P_Game_MainActivity extends BaseActivity
{
    /**
     * Speed levels derived in loadSpeedSettings from the CPU frequencies; they are public and
     * static, so any class can read them once this screen has loaded them.
     */
    public static long midSpeed;
    public static long lowSpeed;
    public static long highSpeed;
    /**
     * Defaults captured the first time the screen runs and kept in preferences from then on.
     */
    public static long minCpu;
    public static long maxCpu;
    public static long balancedSpeed;
    public static String memoryDefault;
    public static String firstProfile;
    public static String secondProfile;
    public static String thirdProfile;
    public static int speedModel;
    public static boolean editMode = false;
    public static boolean needsRefresh = false;
    /**
     * Games ticked in edit mode, kept as AppInfo objects rather than positions;
     * GameModeCheckListener fills it.
     */
    public static HashSet<AppInfo> selectedApps = new HashSet();
    /**
     * Each set holds three comma-separated profiles. loadSpeedSettings picks this set or
     * smallMemoryProfiles by total memory and copies it into firstProfile through thirdProfile;
     * only the second entry differs between the two sets.
     */
    public static String[] largeMemoryProfiles = { "2048,5000,10000,20480,23040,25600", "1536,2048,4096,10240,20480,38400", "1536,2048,4096,6144,8192,12288" };
    public static String[] smallMemoryProfiles = { "2048,5000,10000,20480,23040,25600", "1536,2048,4096,5120,15360,25600", "1536,2048,4096,6144,8192,12288" };
    PopupWindow menuPopup;
    ScaleAnimation menuAnimation;
    TextView addButton;
    View progressView;
    ListView listView;
    GameSpeedDialog loadingDialog;
    SectionAdapter sectionAdapter;
    ImageView addTipIcon;
    View bottomBar;
    public SharedPreferences preferences;
    private View menuView;
    private File databaseFile = null;
    private View addGameButton;
    private TextView addMenuItem;
    private TextView deleteMenuItem;
    /**
     * Static flag that makes onDestroy restore the defaults; it is cleared there, so the restore
     * happens once per setting.
     */
    public static boolean pendingSave = false;

    private void loadSpeedSettings()
    {
        this.preferences = getSharedPreferences("game_speed", MODE_PRIVATE);
        long highFrequency = SystemTuning.getCpuInfoMaxFreq();
        long baseFrequency = SystemTuning.getCpuInfoMinFreq();
        long minFrequency = SystemTuning.getCpuMinFreq();
        long maxFrequency = SystemTuning.getCpuMaxFreq();
        // -1 marks a missing key. On the first run the current minimum frequency is stored, so
        // later runs keep that first value even if the CPU settings have changed since.
        minCpu = this.preferences.getLong("game_speed_default_min_cpu", -1);
        if (minCpu < 0L)
        {
            minCpu = minFrequency;
            this.preferences.edit().putLong("game_speed_default_min_cpu", minCpu).commit();
        }
        maxCpu = this.preferences.getLong("game_speed_default_max_cpu", -1);
        if (maxCpu < 0L)
        {
            maxCpu = maxFrequency;
            this.preferences.edit().putLong("game_speed_default_max_cpu", maxCpu).commit();
        }
        // Midpoint of the saved maximum and the cpuinfo minimum: 1800000 and 300000 give 1050000.
        // balancedSpeed uses the same formula, and lowSpeed halves the minimum, which gives 150000
        // here.
        midSpeed = (maxCpu + baseFrequency) / 2L;
        lowSpeed = baseFrequency / 2L;
        // Taken from getCpuInfoMaxFreq, not from the saved maxCpu.
        highSpeed = highFrequency;
        balancedSpeed = (maxCpu + baseFrequency) / 2L;
        // Same first-run capture as the CPU defaults, with null as the marker for a missing value.
        memoryDefault = this.preferences.getString("game_speed_default_memory", null);
        if (memoryDefault == null)
        {
            memoryDefault = SystemTuning.getMinFree();
            this.preferences.edit().putString("game_speed_default_memory", memoryDefault).commit();
        }
        // Total memory above this threshold selects largeMemoryProfiles; at or below it,
        // smallMemoryProfiles is used.
        if (SystemTuning.getMemTotal() > 524288L)
        {
            firstProfile = largeMemoryProfiles[0];
            secondProfile = largeMemoryProfiles[1];
            thirdProfile = largeMemoryProfiles[2];
        }
        else
        {
            firstProfile = smallMemoryProfiles[0];
            secondProfile = smallMemoryProfiles[1];
            thirdProfile = smallMemoryProfiles[2];
        }
        // Defaults to 0 when no value has been stored.
        speedModel = this.preferences.getInt("game_speed_model", 0);
    }

    private void dismissMenu()
    {
        if (this.menuPopup != null)
            this.menuPopup.dismiss();
    }

    @Override
    public void initViews()
    {
        loadSpeedSettings();
        inflateContent(AppLayouts.p_game_activity_main);
        this.progressView = findViewById(AppIds.app_progress);
        this.listView = ((ListView)findViewById(AppIds.app_list));
        this.addButton = ((TextView)findViewById(AppIds.p_game_title_btn_right_add));
        this.loadingDialog = new GameSpeedDialog(this);
        // The loading dialog can be cancelled by the user, and onStop cancels it if it is still
        // showing.
        this.loadingDialog.setCancelable(true);
        this.addTipIcon = ((ImageView)findViewById(AppIds.add_game_tip));
        this.menuView = View.inflate(this, AppLayouts.p_game_gamemode_main_popup, null);
        this.menuPopup = new PopupWindow(this.menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.menuAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
        this.menuAnimation.setDuration(400L);
        this.addMenuItem = ((TextView)this.menuView.findViewById(AppIds.btn_right_add));
        this.deleteMenuItem = ((TextView)this.menuView.findViewById(AppIds.btn_right_delete));
        this.addGameButton = findViewById(AppIds.btn_add_game);
        this.bottomBar = findViewById(AppIds.app_bottom);
        this.bottomBar.setVisibility(View.GONE);
        this.addTipIcon.setVisibility(View.GONE);
    }

    @Override
    public void initData()
    {
        // A new adapter is created on each call, so a refresh through onResume starts from empty
        // sections instead of adding to the old ones.
        this.sectionAdapter = new SectionAdapter(this);
        this.progressView.setVisibility(View.VISIBLE);
        try {
            // The database is copied from assets only if the file is absent. Any failure is just
            // printed, and the list load still starts.
            this.databaseFile = getDatabasePath("AppInfos.db");
            FileInstaller.copyAssetIfMissing(this.databaseFile, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initData is also re-run by onResume, so this disable step and the progress view repeat
        // on each refresh.
        this.addButton.setEnabled(false);
        AsyncRunner.runAsync(new LetterGroupLoader(this), new LetterGroupCallback(this));
    }

    @Override
    public void initListeners()
    {
        this.addButton.setOnClickListener(new MenuPopupToggleListener(this));
        this.addMenuItem.setOnClickListener(new OpenAddGameClickListener(this));
        this.deleteMenuItem.setOnClickListener(new EditModeClickListener(this));
        this.addGameButton.setOnClickListener(new DeleteSelectedListener(this));
        this.listView.setOnItemClickListener(new GameItemClickListener(this));
        this.listView.setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    protected void onDestroy()
    {
        // Restores the saved default CPU and memory settings
        if (pendingSave)
        {
            SystemTuning.setCpuMinFreq(minCpu);
            SystemTuning.setCpuMaxFreq(maxCpu);
            SystemTuning.setMinFree(memoryDefault);
            pendingSave = false;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        // AddGameCallback sets needsRefresh after games are added. The list reloads through
        // initData before super.onResume, and the flag is then cleared so later resumes skip the
        // reload.
        if (needsRefresh)
        {
            initData();
            needsRefresh = false;
        }
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        // Cancels the loading dialog if it is still up when the screen leaves view.
        if (this.loadingDialog.isShowing())
            this.loadingDialog.cancel();
        // Leaving the screen ends edit mode, so GameModeListAdapter shows normal rows the next
        // time; selectedApps is not cleared here.
        editMode = false;
        dismissMenu();
        super.onStop();
    }
}
