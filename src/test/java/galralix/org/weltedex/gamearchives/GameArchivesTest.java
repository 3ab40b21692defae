package galralix.org.weltedex.gamearchives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.weltedex.filebackup.FileBackupIds;

import galralix.org.weltedex.archive.ArchivePreferences;
import galralix.org.weltedex.archive.ArchiveUtil;
import galralix.org.weltedex.database.AppInfoDao;
import galralix.org.weltedex.manager.PackageScanner;
import galralix.org.weltedex.model.AppInfo;

/**
 * The game archive jobs, run against the stand-in root shell (stubs/bin/su) and its device folder.
 */
@RunWith(RobolectricTestRunner.class)
public class GameArchivesTest {
	private static final String GAME = "com.test.game";
	private Context app;
	private File data;

	@Before
	public void setUp() throws Exception {
		for (Class<?> c : new Class<?>[] {PackageScanner.class, AppInfoDao.class, ArchivePreferences.class}) {
			java.lang.reflect.Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		// Background work runs on a thread of its own, as on a device, and is waited for.
		ShadowPausedAsyncTask.overrideExecutor(r -> {
			Thread t = new Thread(r);
			t.start();
			try {
				t.join();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		app = RuntimeEnvironment.getApplication();
		install(GAME, 0);
		data = new File(System.getenv("WELTEDEX_DEVICE"), "data/data/" + GAME);
		new ProcessBuilder("rm", "-rf", data.getPath()).start().waitFor();
		write(new File(data, "files/save"), "level 3");
	}

	private void install(String pkg, int flags) {
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		pi.versionName = "1.0";
		pi.signatures = new Signature[] {new Signature("00")};
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pkg;
		pi.applicationInfo.nonLocalizedLabel = pkg.substring(9);
		pi.applicationInfo.flags = flags;
		pi.applicationInfo.dataDir = "/data/data/" + pkg;
		pi.applicationInfo.sourceDir = "/data/app/" + pkg + ".apk";
		shadowOf(app.getPackageManager()).installPackage(pi);
	}

	private static void write(File f, String text) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static P_BackUp_MainActivity start() {
		P_BackUp_MainActivity a = Robolectric.buildActivity(P_BackUp_MainActivity.class).setup().get();
		idle();
		return a;
	}

	private static int indexOf(P_BackUp_MainActivity a, String pkg) {
		for (int i = 0; i < a.archiveAdapter.getCount(); i++) {
			if (a.archiveAdapter.items.get(i).getPackageName().equals(pkg)) {
				return i;
			}
		}
		return -1;
	}

	private static View row(P_BackUp_MainActivity a, String pkg) {
		return a.archiveAdapter.getView(indexOf(a, pkg), null, a.archiveList);
	}

	private static View click(View row, int id) {
		row.findViewById(id).performClick();
		idle();
		return row;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static View popupRow(P_BackUp_MainActivity a) {
		return a.popupAdapter.getView(0, null, a.popupList);
	}

	private static void awaitToast(String text) throws InterruptedException {
		for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listShowsUserAppsWithTheirBackupCount() {
		install("com.test.other", 0);
		install("com.test.system", ApplicationInfo.FLAG_SYSTEM);
		AppInfo saved = new AppInfo();
		saved.setPackageName(GAME);
		AppInfoDao.getInstance(app).insert(saved);
		P_BackUp_MainActivity a = start();
		assertEquals(View.GONE, a.findViewById(FileBackupIds.filebackup_loading).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(FileBackupIds.filebackup_sccen).getVisibility());
		assertEquals(-1, indexOf(a, "com.test.system"));
		View game = row(a, GAME);
		assertEquals("game", text(game, FileBackupIds.filebackup_appname));
		assertEquals("恢复(1)", text(game, FileBackupIds.text_restore));
		assertEquals(View.VISIBLE, game.findViewById(FileBackupIds.btn_restore).getVisibility());
		assertEquals(View.INVISIBLE, row(a, "com.test.other").findViewById(FileBackupIds.btn_restore).getVisibility());
	}

	@Test
	public void backUpArchivesTheDataIntoADarAndARow() throws Exception {
		P_BackUp_MainActivity a = start();
		int shown = a.archiveList.getCount();
		install("com.test.other", 0);
		row(a, GAME).findViewById(FileBackupIds.btn_backup).performClick();
		// The list reloads after the backup; it may draw between any two main-thread tasks, so it
		// must be told of each change of its adapter's rows.
		while (!shadowOf(Looper.getMainLooper()).isIdle()) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			assertEquals(a.archiveAdapter.getCount(), a.archiveList.getCount());
		}
		assertEquals(shown + 1, a.archiveList.getCount());
		assertEquals("存档备份成功!", ShadowToast.getTextOfLatestToast());
		File[] dars = new File(ArchiveUtil.backupDir).listFiles((d, n) -> n.startsWith(GAME + GAME) && n.endsWith(".dar"));
		assertEquals(1, dars.length);
		String archived = new String(Files.readAllBytes(dars[0].toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(archived.contains("level 3"));
		assertTrue(archived.contains("pkgName=" + GAME));
		assertFalse(new File(ArchiveUtil.backupDir, GAME + ".tar").exists());
		assertEquals(1, AppInfoDao.getInstance(app).countByPackage(GAME));
		assertEquals("恢复(1)", text(row(a, GAME), FileBackupIds.text_restore));
	}

	@Test
	public void restoreButtonTogglesTheBackupList() {
		AppInfo saved = new AppInfo();
		saved.setPackageName(GAME);
		saved.setTitle("game");
		saved.setVersion("1.0");
		AppInfoDao.getInstance(app).insert(saved);
		P_BackUp_MainActivity a = start();
		click(row(a, GAME), FileBackupIds.btn_restore);
		assertEquals(View.VISIBLE, a.popupList.getVisibility());
		assertEquals(1, a.popupList.getAdapter().getCount());
		assertEquals("版本:1.0", text(popupRow(a), FileBackupIds.filebackup_item_version));
		click(row(a, GAME), FileBackupIds.btn_restore);
		assertEquals(View.GONE, a.popupList.getVisibility());
	}

	@Test
	public void restorePutsTheAppsDataBackOrToastsWhyNot() throws Exception {
		P_BackUp_MainActivity a = start();
		click(row(a, GAME), FileBackupIds.btn_backup);
		File save = new File(data, "files/save");
		File later = new File(data, "files/later");
		write(save, "level 9");
		write(later, "x");
		click(row(a, GAME), FileBackupIds.btn_restore);
		File dar = new File(a.popupAdapter.items.get(0).getDarFilename());
		click(popupRow(a), FileBackupIds.btn_reversion);
		awaitToast("存档还原成功!");
		assertEquals("level 3", new String(Files.readAllBytes(save.toPath()), StandardCharsets.UTF_8));
		assertFalse(later.exists());

		// A dar that holds only its header has nothing to restore: the data stays as it is.
		Files.write(dar.toPath(), new byte[] {0, 0, 0, 16, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16});
		click(popupRow(a), FileBackupIds.btn_reversion);
		awaitToast("内存卡空间不足,请删除后再执行还原操作");
		assertTrue(save.exists());

		// A dar whose tar is damaged fails in the shell: that is not shown as a restore.
		Files.write(dar.toPath(), "not a tar".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
		click(popupRow(a), FileBackupIds.btn_reversion);
		awaitToast("存档还原失败!");

		assertTrue(dar.delete());
		click(popupRow(a), FileBackupIds.btn_reversion);
		assertEquals("备份文件不存在或不完整。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteRemovesTheRowAndTheFile() {
		P_BackUp_MainActivity a = start();
		click(row(a, GAME), FileBackupIds.btn_backup);
		click(row(a, GAME), FileBackupIds.btn_restore);
		File dar = new File(a.popupAdapter.items.get(0).getDarFilename());
		click(popupRow(a), FileBackupIds.filebackup_item_one_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("存档已删除", ShadowToast.getTextOfLatestToast());
		assertFalse(dar.exists());
		assertEquals(0, AppInfoDao.getInstance(app).countByPackage(GAME));
		assertEquals(View.GONE, a.popupList.getVisibility());
		assertEquals(View.INVISIBLE, row(a, GAME).findViewById(FileBackupIds.btn_restore).getVisibility());
	}

	@Test
	public void titleBackButtonFinishes() {
		P_BackUp_MainActivity a = start();
		a.findViewById(FileBackupIds.p_fb_title_btn_left).performClick();
		assertTrue(a.isFinishing());
	}
}
