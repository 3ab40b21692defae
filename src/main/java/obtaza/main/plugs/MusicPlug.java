/*
 * Switches music volume between silent and a remembered level, showing an on or off icon. Music
 * counts as on whenever the STREAM_MUSIC volume is above zero. Turning it off saves the current
 * volume under "switch"/"musicvolume" and sets the stream to 0; turning it on restores the saved
 * value. init must run first, because it fetches the AudioManager that the volume methods use.
 */
package obtaza.main.plugs;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioManager;

import org.weltedex.master.R;

import obtaza.framework.page.LocalPageItem;
import obtaza.framework.page.PageItem;
import obtaza.framework.page.PageManager;
import obtaza.framework.view.BaseFragment;
import obtaza.framework.view.ItemListAdapter;
import obtaza.framework.view.RefreshSource;
import obtaza.framework.view.ViewToggle;
import obtaza.lib.ConfigPrefs;
import obtaza.main.settings.PlaceholderSettingPage;
import obtaza.main.view.MainPopView;

public class MusicPlug extends LocalPageItem implements RefreshSource {

    private AudioManager audioManager;

    public MusicPlug(PageManager pm, Context c, ViewToggle vt, Cursor cursor) {
        super(pm, c, vt, cursor);
    }


    @Override
    protected void init() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        refresh();
    }

    @Override
    public void onAction(ItemListAdapter<PageItem> adapter) {
        // Mode 3 toggles, and the returned new state picks the alert text.
        boolean newMusicStatus = setMusicOn(3);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MainPopView.showAlert(resources.getString(newMusicStatus ? R.string.hit_open_music : R.string.hit_close_music));
    }


    /**
     * mode 1 turns music on, 2 turns it off, 3 toggles it.
     */
    public boolean setMusicOn(int mode) {
        // Any mode other than 1, 2 or 3 leaves status false, so the stream is set to 0.
        boolean status = false;
        boolean currentStatus = isMusicOn();
        switch (mode) {
            case 1:
                status = true;
                break;
            case 2:
                status = false;
                break;
            case 3:
                status = !currentStatus;
                break;
        }

        int newVolume = 0;
        if (status) {
            newVolume = ConfigPrefs.getConfigInt(context, "switch", "musicvolume");
            // A saved value of 0 falls back to 80% of the maximum. With a maximum of 15, integer
            // math gives 15 * 8 / 10 = 12.
            if (newVolume == 0) {
                newVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 8 / 10;
            }
        } else {
            // The volume is saved before muting so the next turn-on can restore it. If the stream
            // is already silent, 0 is saved and the 80% default applies later.
            ConfigPrefs.saveConfigInt(context, "switch", "musicvolume", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        // FLAG_REMOVE_SOUND_AND_VIBRATE suppresses the sound and vibration the volume change would
        // otherwise play.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        Resources r = context.getResources();
        title = r.getString(R.string.media_sound);
        setIcon(r.getDrawable(status ? R.drawable.switch_music_on : R.drawable.switch_music_off));
        return status;
    }

    @Override
    public BaseFragment getShortcutView() {
        PlaceholderSettingPage s = new PlaceholderSettingPage();
        s.setPlug(this);
        return s;
    }

    @Override
    public void refresh() {
        boolean on = isMusicOn();
        setIcon(resources.getDrawable(on ? R.drawable.switch_music_on : R.drawable.switch_music_off));
    }

    public boolean isMusicOn() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
    }
}
