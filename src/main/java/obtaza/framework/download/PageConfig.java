package obtaza.framework.download;

import org.weltedex.master.R;

/**
 * resetPages reads two groups of parallel arrays by index. Eight feature entries: pagePackages,
 * pageNotes, pageTitleRes, pageIntroRes. Nine switch entries: pageKeys, pageLinks, pageNameRes,
 * pageHintRes. A new entry goes into every array of its group at the same position.
 */
public interface PageConfig {
	static final String[] pagePackages = new String[] {
	"recommand", "org.weltedex.timemachine", "org.weltedex.gamemode",
			"org.weltedex.gamearchives", "datamnager", "apkmanager", "screenshot", "org.weltedex.quicklogin" };

	static final String[] pageNotes = new String[] { "", "", "", "", "", "", "", "" };

	static final int[] pageTitleRes = new int[] { R.string.sb_recommand,
			R.string.time_machine, R.string.game_mode,
			R.string.game_archives, R.string.datamanage, R.string.apkmanage,
			R.string.screen_shot, R.string.quick_login };

	static final int[] pageIntroRes = new int[] { R.string.intro_sb_recommand,
			R.string.intro_timemachine, R.string.intro_gamemode,
			R.string.intro_gamearchives, R.string.intro_datamanager, R.string.intro_apkmanager, 
			R.string.intro_screenshot, R.string.intro_quicklogin };

	static final String[] pageKeys = new String[] { "wifi", "23g", "music",
			"lockkey", "lockscreen", "clearmemory", "scanead", "brightness", "task_process" };

	static final String[] pageLinks = new String[] { "", "", "", "", "", "",
			"", "", "" };

	static final int[] pageNameRes = new int[] { R.string.wifi, R.string.net_data,
			R.string.media_sound, R.string.lock_key, R.string.lock_screen,
			R.string.clear_memory, R.string.scane_ad, R.string.brightness, R.string.manage_process };

	static final int[] pageHintRes = new int[] { R.string.intro_wifi, R.string.intro_net,
			R.string.intro_music, R.string.intro_lockkey,
			R.string.intro_lockscreen, R.string.intro_cleanmemory, R.string.intro_scanead, R.string.intro_brightness, R.string.intro_manageprocess };

}
