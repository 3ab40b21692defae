package org.weltedex.quicklogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import org.weltedex.quicklogin.menu.ItemManager;
import org.weltedex.quicklogin.ui.AccountDialog;
import org.weltedex.quicklogin.ui.GameSelectDialog;
import org.weltedex.quicklogin.ui.SettingDialog;

/** The quick-login jobs as the master panel reaches them: it starts MainService, which shows the menu. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {
	static final String GAME = "com.example.game";
	static final String STYLED = "com.example.styled";
	Application app;
	ServiceController<MainService> service;
	int starts;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// the part's singletons outlive a test; each test starts from a fresh process state
		for (Class<?> c : new Class<?>[] { ItemManager.class, AccountDatabase.class, FloatToast.class,
				GameSelectDialog.class, AccountDialog.class, SettingDialog.class }) {
			set(c, "instance", null);
		}
		set(AppItem.class, "loginWindow", null);
		install(GAME, "Game");
		service = Robolectric.buildService(MainService.class).create();
	}

	void install(String pkg, CharSequence label) {
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pkg;
		pi.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(pi);
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = pkg;
		ri.activityInfo.name = pkg + ".Main";
		ri.activityInfo.applicationInfo = pi.applicationInfo;
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri);
	}

	static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Starts the service as the panel does and returns the menu's grid. */
	GridView openMenu() {
		service.startCommand(0, ++starts);
		idle();
		MainDialog menu = (MainDialog) ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		return (GridView) menu.findViewById(ViewIds.main_gridview);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		idle();
	}

	static void fill(View parent, String acc, String pw) {
		((EditText) parent.findViewById(ViewIds.username_edit)).setText(acc);
		((EditText) parent.findViewById(ViewIds.password_edit)).setText(pw);
	}

	void saveAccounts(String... accPw) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < accPw.length; i += 2) {
			Map<String, String> m = new HashMap<String, String>();
			m.put("acc", accPw[i]);
			m.put("pw", accPw[i + 1]);
			list.add(m);
		}
		AccountDatabase.saveAccounts(list, GAME);
	}

	List<Map<String, String>> storedAccounts() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		AccountDatabase.loadAccounts(list, GAME);
		return list;
	}

	Intent nextService() {
		Intent i = shadowOf(app).getNextStartedService();
		assertNotNull(i);
		return i;
	}

	View window(int id) {
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
			View found = v.findViewById(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	boolean broadcastShowPanel() {
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if ("obtaza.main.logic.AppShowReceiver".equals(i.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void menuListsSavedGamesAndCloseOrBackDismissesIt() {
		assertEquals(3, openMenu().getAdapter().getCount());
		Dialog first = ShadowDialog.getLatestDialog();
		ItemManager.saveItems(service.get(), Arrays.asList(GAME));
		GridView grid = openMenu();
		assertFalse(first.isShowing()); // a new start replaces the menu, not piles a second one on it
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("Game", ((AppItem) grid.getAdapter().getItem(2)).label);
		assertEquals(app.getString(StringIds.add_game), ((AppItem) grid.getAdapter().getItem(3)).label);

		Dialog menu = ShadowDialog.getLatestDialog();
		click(menu, ViewIds.btn_close);
		assertFalse(menu.isShowing());
		assertTrue(broadcastShowPanel());

		shadowOf(app).clearBroadcastIntents();
		openMenu();
		menu = ShadowDialog.getLatestDialog();
		menu.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isShowing());
		assertTrue(broadcastShowPanel());

		openMenu();
		service.destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void pickedGamesAreSavedAndShownInTheMenu() {
		install(STYLED, Html.fromHtml("<b>Styled</b>", 0)); // a label with a span, not a String
		GridView grid = openMenu();
		grid.performItemClick(null, 2, 2);
		idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		GridView games = (GridView) picker.findViewById(ViewIds.load_grid);
		assertEquals(View.VISIBLE, games.getVisibility());
		for (String pkg : new String[] { GAME, STYLED }) {
			int pos = -1;
			for (int i = 0; i < games.getAdapter().getCount(); i++) {
				if (pkg.equals(((AppItem) games.getAdapter().getItem(i)).packageName)) {
					pos = i;
				}
			}
			games.performItemClick(null, pos, pos);
			idle();
			assertTrue(((AppItem) games.getAdapter().getItem(pos)).checked);
		}
		click(picker, ViewIds.res_lib_title_btn_right);
		assertFalse(picker.isShowing());
		assertEquals(Arrays.asList(GAME, STYLED), ItemManager.loadItems(app));
		assertEquals(MainService.class.getName(), nextService().getComponent().getClassName());
		grid = openMenu();
		assertEquals("Game", ((AppItem) grid.getAdapter().getItem(2)).label);
		assertEquals("Styled", ((AppItem) grid.getAdapter().getItem(3)).label);
	}

	@Test
	public void savedGameLaunchesWithThePanelThatCopiesTheSelectedAccount() {
		ItemManager.saveItems(app, Arrays.asList(GAME));
		saveAccounts("ann", "pw1", "bob", "pw2", "cid", "pw3");
		openMenu().performItemClick(null, 2, 2);
		idle();
		assertEquals(GAME, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

		ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		window(ViewIds.ql_account).performClick();
		assertEquals("ann", clip.getText().toString());
		window(ViewIds.ql_account1).performClick(); // expands to 1, 2, 3
		window(ViewIds.ql_account3).performClick(); // selects the third
		window(ViewIds.ql_password).performClick();
		assertEquals("pw3", clip.getText().toString());
		window(ViewIds.ql_account).performClick();
		assertEquals("cid", clip.getText().toString());
	}

	@Test
	public void panelAddsModifiesAndDeletesAccounts() {
		ItemManager.saveItems(app, Arrays.asList(GAME));
		openMenu().performItemClick(null, 2, 2);
		idle();
		window(ViewIds.ql_account1).performClick(); // no account yet: the add dialog
		AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
		fill(add.getWindow().getDecorView(), "", "pw1");
		add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(add.getWindow().getDecorView().isAttachedToWindow());
		assertEquals(app.getString(StringIds.ql_alert_account),
				((EditText) add.findViewById(ViewIds.username_edit)).getHint().toString());
		fill(add.getWindow().getDecorView(), "ann", "pw1");
		add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(add.getWindow().getDecorView().isAttachedToWindow());
		assertEquals("ann", storedAccounts().get(0).get("acc"));

		window(ViewIds.ql_account1).performClick(); // expands
		window(ViewIds.ql_account2).performClick(); // the add slot
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		fill(second.getWindow().getDecorView(), "bob", "pw2");
		second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(2, storedAccounts().size());

		window(ViewIds.ql_account1).performClick(); // expands
		window(ViewIds.ql_account1).performLongClick();
		AlertDialog modify = ShadowAlertDialog.getLatestAlertDialog();
		fill(modify.getWindow().getDecorView(), "amy", "pw9");
		modify.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		String stored = storedAccounts().toString();
		assertTrue(stored, stored.contains("acc=amy") && stored.contains("pw=pw9") && !stored.contains("ann"));

		window(ViewIds.ql_account1).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, storedAccounts().size());
	}

	@Test
	public void manageAccountsListsGamesAndEditsTheirThreeAccounts() {
		openMenu().performItemClick(null, 0, 0); // no saved game
		idle();
		assertEquals(MainService.class.getName(), nextService().getComponent().getClassName());
		assertEquals(app.getString(StringIds.quick_login_is_none),
				((TextView) floatToastView()).getText().toString());

		ItemManager.saveItems(app, Arrays.asList(GAME));
		saveAccounts("ann", "pw1", "bob", "pw2");
		openMenu().performItemClick(null, 0, 0);
		idle();
		Dialog list = ShadowDialog.getLatestDialog();
		ListView rows = (ListView) list.findViewById(ViewIds.load_listview);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("Game", ((TextView) row.findViewById(ViewIds.item_name)).getText().toString());
		assertEquals("2" + app.getString(StringIds.has_number_of_account),
				((TextView) row.findViewById(ViewIds.item_count)).getText().toString());

		rows.performItemClick(row, 0, 0);
		idle();
		Dialog edit = ShadowDialog.getLatestDialog();
		assertEquals("bob", ((EditText) edit.findViewById(ViewIds.acc_edit2)
				.findViewById(ViewIds.username_edit)).getText().toString());
		fill(edit.findViewById(ViewIds.acc_edit3), "cid", "pw3");
		click(edit, ViewIds.res_lib_title_btn_right);
		assertEquals(3, storedAccounts().size());
		assertEquals("pw3", storedAccounts().get(2).get("pw"));

		click(edit, ViewIds.del_accounts);
		click(edit, ViewIds.res_lib_title_btn_right);
		assertEquals(0, storedAccounts().size());
		click(edit, ViewIds.res_lib_title_btn_left);
		assertFalse(edit.isShowing());
		assertTrue(list.isShowing());
	}

	View floatToastView() {
		WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
		return views.get(views.size() - 1);
	}

	@Test
	public void accountsOfEveryRowOfAGameAreRead() {
		android.database.sqlite.SQLiteDatabase db = AccountDatabase.getInstance(service.get()).getWritableDatabase();
		for (String acc : new String[] { "ann", "bob" }) {
			android.content.ContentValues row = new android.content.ContentValues();
			row.put("packname", GAME);
			row.put("acc1", acc);
			row.put("pw1", "pw");
			db.insert("accounts", null, row);
		}
		assertEquals(2, AccountDatabase.countAccounts(db, GAME));
		assertEquals(2, storedAccounts().size());
	}

	@Test
	public void helpShowsTheHelpScreenAndBackReturnsToTheMenu() {
		openMenu().performItemClick(null, 1, 1);
		idle();
		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(StringIds.help),
				((TextView) help.findViewById(ViewIds.sg_title)).getText().toString());
		assertEquals(View.GONE, help.findViewById(ViewIds.sg_btn2).getVisibility());
		click(help, ViewIds.sg_btn1);
		assertFalse(help.isShowing());
		assertEquals(MainService.class.getName(), nextService().getComponent().getClassName());
	}

	@Test
	public void launchBroadcastStartsTheMenuService() {
		app.sendBroadcast(new Intent("weltedex.action.launch").putExtra("packname", "org.weltedex.quicklogin"),
				"weltedex.permission.receiver");
		idle();
		assertEquals(MainService.class.getName(), nextService().getComponent().getClassName());
	}
}
