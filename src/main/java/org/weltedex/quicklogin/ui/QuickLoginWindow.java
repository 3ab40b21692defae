/*
 * Runs a floating overlay that stores up to three game accounts and copies them to the clipboard.
 * showWindow must come first: it sets context and resources, inflates and adds the view once, and
 * loads the accounts for storageKey. When collapsed, the window shows the selected account's badge
 * with copy-account and copy-password buttons. When expanded, it lists the account slots plus an
 * add slot. The listeners share accounts, selectedIndex and expanded, change them, save through
 * AccountDatabase and call back into updateAccountViews, expand or the add and modify dialogs.
 */
package org.weltedex.quicklogin.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.weltedex.quicklogin.AccountDatabase;
import org.weltedex.quicklogin.MainService;
import org.weltedex.quicklogin.R;

public class QuickLoginWindow {
	Context context;
	Resources resources;
	int selectedIndex; // 0 is 1st account, 1 is 2nd, and so on
	/**
	 * True only while the slots are listed; expand sets it and updateAccountViews clears it.
	 */
	boolean expanded;
	/**
	 * Must be set before showWindow, because every load and save uses it.
	 */
	String storageKey;
	private View rootView;
	/**
	 * Maps keyed acc and pw, in storage order; listeners change entries here and then save the
	 * whole list.
	 */
	List<Map<String, String>> accounts;

	/**
	 * 返回按钮
	 */
	FrameLayout exitButton;
	/**
	 * 复制帐号按钮
	 */
	FrameLayout accountButton;
	/**
	 * 复制密码按钮
	 */
	FrameLayout passwordButton;

	/**
	 * 帐号1按钮 1
	 */
	FrameLayout account1Button;
	ImageView account1Label;
	/**
	 * 帐号2按钮 2
	 */
	FrameLayout account2Button;
	ImageView account2Label;
	/**
	 * 帐号3按钮 3
	 */
	FrameLayout account3Button;
	ImageView account3Label;

	/**
	 * Collapses the window and makes the account at index the selected one.
	 */
	void updateAccountViews(int index) {
		expanded = false;
		selectedIndex = index;
		// With no accounts, all labels show the add icon and only the first slot stays reachable.
		// Pressing it opens the add dialog.
		if (accounts.size() == 0) {
			account1Label.setBackgroundResource(R.drawable.pql_add);
			account2Label.setBackgroundResource(R.drawable.pql_add);
			account3Label.setBackgroundResource(R.drawable.pql_add);
			accountButton.setVisibility(View.GONE);
			passwordButton.setVisibility(View.GONE);
			account2Button.setVisibility(View.GONE);
			account3Button.setVisibility(View.GONE);
		} else {
			// Collapsed with accounts: the copy buttons work on selectedIndex and only the first
			// slot is shown, carrying the selected badge.
			accountButton.setVisibility(View.VISIBLE);
			passwordButton.setVisibility(View.VISIBLE);
			account1Button.setVisibility(View.VISIBLE);
			account2Button.setVisibility(View.GONE);
			account3Button.setVisibility(View.GONE);
			// The first slot shows the badge of the selected account, e.g. index 1 shows the
			// second badge. Indexes outside 0 to 2 leave the label as it was.
			switch (index) {
			case 0:
				account1Label.setBackgroundResource(R.drawable.pql_one);
				break;
			case 1:
				account1Label.setBackgroundResource(R.drawable.pql_two);
				break;

			case 2:
				account1Label.setBackgroundResource(R.drawable.pql_three);
				break;
			}
		}
	}

	/**
	 * 添加帐号对话框
	 * 
	 * @param index
	 */
	void showAddDialog(final int index) {
		@SuppressLint("InflateParams")
		final View v = LayoutInflater.from(context).inflate(R.layout.pql_alert_dialog_text_entry, null);
		final EditText accountEt = (EditText) v.findViewById(R.id.username_edit);
		final EditText passwordEt = (EditText) v.findViewById(R.id.password_edit);
		String str = resources.getString(R.string.ql_add_account);
		// Every percent sign becomes the one-based slot number, e.g. index 1 gives 2.
		String title = str.replace("%", String.valueOf(index + 1));
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(v)
				.setPositiveButton(R.string.add, new AddAccountListener(this, accountEt, passwordEt, index))
				.setNegativeButton(R.string.back, new CancelDialogListener(this)).create();

		// The service context has no activity window, so the alert needs the system-alert type to
		// appear.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * 标记对话框关闭
	 * 
	 * @param dialog
	 */
	void markDialogHidden(DialogInterface dialog) {
		// Writes the mShowing field declared in the dialog's direct superclass through reflection.
		// Any failure is only printed, and the flag is left as it was.
		try {
			Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, false);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * 修改alert
	 * 
	 * @param index
	 */
	void showModifyDialog(final int index) {
		@SuppressLint("InflateParams")
		final View v = LayoutInflater.from(context).inflate(R.layout.pql_alert_dialog_text_entry, null);
		final EditText accountEt = (EditText) v.findViewById(R.id.username_edit);
		final EditText passwordEt = (EditText) v.findViewById(R.id.password_edit);

		// Prefills both fields from the stored entry; the account name also fills the title and
		// the delete message.
		String accName = accounts.get(index).get("acc");
		accountEt.setText(accName);
		passwordEt.setText(accounts.get(index).get("pw"));
		String str = resources.getString(R.string.ql_modify_account);
		String title = str.replace("%", accName);
		// The negative button deletes the account instead of going back.
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(v)
				.setPositiveButton(R.string.modify, new ModifyAccountListener(this, accountEt, passwordEt, index))
				.setNegativeButton(R.string.del, new DeleteAccountListener(this, index, accName)).create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * 标记对话框显示
	 * 
	 * @param dialog
	 */
	static void markDialogShown(DialogInterface dialog) {
		try {
			Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, true);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// Every call resets the window to collapsed on the first account.
		expanded = false;
		selectedIndex = 0;

		// Views are looked up only while their field is still null, so later calls reuse them.
		if (exitButton == null) {
			exitButton = (FrameLayout) rootView.findViewById(R.id.ql_exit);
		}

		if (accountButton == null) {
			accountButton = (FrameLayout) rootView.findViewById(R.id.ql_account);
		}

		if (passwordButton == null) {
			passwordButton = (FrameLayout) rootView.findViewById(R.id.ql_password);
		}

		if (account1Button == null) {
			account1Button = (FrameLayout) rootView.findViewById(R.id.ql_account1);
		}

		if (account2Button == null) {
			account2Button = (FrameLayout) rootView.findViewById(R.id.ql_account2);
		}

		if (account3Button == null) {
			account3Button = (FrameLayout) rootView.findViewById(R.id.ql_account3);
		}

		if (account1Label == null) {
			account1Label = (ImageView) rootView.findViewById(R.id.ql_account1_label);
		}

		if (account2Label == null) {
			account2Label = (ImageView) rootView.findViewById(R.id.ql_account2_label);
		}

		if (account3Label == null) {
			account3Label = (ImageView) rootView.findViewById(R.id.ql_account3_label);
		}

		// Listeners are attached again on each call and replace the earlier ones.
		exitButton.setOnClickListener(new HideWindowClickListener(this));
		accountButton.setOnClickListener(new CopyAccountListener(this));
		passwordButton.setOnClickListener(new CopyPasswordListener(this));
		account1Button.setOnClickListener(new ToggleExpandListener(this));
		account2Button.setOnClickListener(new SecondAccountClickListener(this));
		account3Button.setOnClickListener(new ThirdAccountClickListener(this));

		// All three slots also respond to long presses.
		account1Button.setOnLongClickListener(new FirstAccountLongClickListener(this));
		account2Button.setOnLongClickListener(new SecondAccountLongClickListener(this));
		account3Button.setOnLongClickListener(new ThirdAccountLongClickListener(this));

	}

	final void expand() {
		expanded = true;
		// While expanded, the copy buttons are hidden and the first slot always shows the first
		// badge.
		accountButton.setVisibility(View.GONE);
		passwordButton.setVisibility(View.GONE);
		account1Label.setBackgroundResource(R.drawable.pql_one);
		account2Button.setVisibility(View.GONE);
		account3Button.setVisibility(View.GONE);

		// One slot is shown after the last account as an add slot, e.g. two accounts give slots
		// two and three, with the third as add.
		switch (accounts.size()) {
		case 1:
			account2Button.setVisibility(View.VISIBLE);
			account2Label.setBackgroundResource(R.drawable.pql_add);
			break;
		case 2:
			account2Button.setVisibility(View.VISIBLE);
			account2Label.setBackgroundResource(R.drawable.pql_two);

			account3Button.setVisibility(View.VISIBLE);
			account3Label.setBackgroundResource(R.drawable.pql_add);
			break;
		case 3:
			account2Button.setVisibility(View.VISIBLE);
			account2Label.setBackgroundResource(R.drawable.pql_two);

			account3Button.setVisibility(View.VISIBLE);
			account3Label.setBackgroundResource(R.drawable.pql_three);
			break;
		// With no accounts, or with more than three, slots two and three stay hidden.
		default:

			break;
		}

	}

	/**
	 * 创建快捷方式悬浮窗口参数
	 * 
	 * @return
	 */
	public WindowManager.LayoutParams createLayoutParams() {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Not touch-modal and not focusable, so touches outside the small window and key input go
		// to the app beneath.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.format = PixelFormat.TRANSPARENT;
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		return params;
	}

	/**
	 * 添加快捷方式悬浮窗口到屏幕
	 * 
	 * @param fView
	 */
	public void addToWindow(View fView) {
		// Inflates a new root and adds it before initViews, which looks its views up under this
		// root.
		rootView = LayoutInflater.from(context).inflate(R.layout.pql_float_quick_login, null);
		rootView.requestFocus();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = createLayoutParams();
		wm.addView(rootView, params);
		initViews();
	}

	public void setStorageKey(String key) {
		storageKey = key;

	}

	/**
	 * 显示悬浮窗口
	 */
	public void showWindow() {
		// Context and resources are taken from the service on every show.
		context = MainService.getInstance();
		resources = context.getResources();
		// Inflation and adding to the window happen only once; later shows reuse the same view.
		if (rootView == null) {
			addToWindow(rootView);
		}
		// Accounts are reloaded on every show, which also collapses the window onto the first
		// account.
		loadAccounts();
		rootView.setVisibility(View.VISIBLE);
	}

	public void hideWindow() {
		rootView.setVisibility(View.GONE);
	}

	/**
	 * 加载已保存的帐号
	 */
	public void loadAccounts() {

		if (accounts == null) {
			accounts = new ArrayList<Map<String, String>>(3);
		} else {
			accounts.clear();
		}
		AccountDatabase.loadAccounts(accounts, storageKey);
		// After each load the first account is selected, or the empty state is shown if nothing
		// was loaded.
		updateAccountViews(0);
	}

}
