/*
 * Shows a full-screen editor with three account and password rows for one storage key, and saves
 * them back. open stores the title and key in static fields, then builds a new dialog. Its
 * constructor inflates the layout and wires the buttons through bindViews, and loadAccounts then
 * fills the rows from AccountDatabase. The save button runs saveAccounts, which rebuilds the list
 * from all three rows, stores it and reports success. Back or cancel shows AccountDialog again.
 */
package org.weltedex.quicklogin.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.weltedex.quicklogin.AccountDatabase;
import org.weltedex.quicklogin.MainService;
import org.weltedex.quicklogin.R;

public class AccountEditDialog {
	Dialog dialog;
	/**
	 * Replaced on every open call, so each open builds a new dialog instead of reusing the last
	 * one.
	 */
	private static AccountEditDialog instance;
	/**
	 * 对话框标题
	 */
	private static String title;
	/**
	 * 帐号唯一标识
	 */
	private static String storageKey;

	/**
	 * Tied to the thread that constructs this object; saveAccounts posts what-0 messages here, and
	 * DialogMessageHandler turns them into a floating toast.
	 */
	Handler handler = new Handler(new DialogMessageHandler(this));

	/**
	 * 对应用户名输入框
	 */
	EditText[] accountEdits;
	/**
	 * 对应密码输入框
	 */
	EditText[] passwordEdits;

	/**
	 * 对应帐号标题
	 */
	private TextView[] titleViews;

	/**
	 * 对应密码显示CheckBox
	 */
	private CheckBox[] checkBoxes;

	/**
	 * Holds maps keyed acc and pw, one per row in row order; loadAccounts refills it and
	 * saveAccounts rebuilds it.
	 */
	private List<Map<String, String>> accounts;

	private AccountEditDialog() {
		MainService service = MainService.getInstance();
		if (dialog == null) {
			dialog = new Dialog(service);
			View root = LayoutInflater.from(service).inflate(R.layout.pql_screen_manage_account, null);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setContentView(root);
			// Full-screen system-alert window parameters let the dialog show from the service
			// context rather than an activity.
			dialog.getWindow().setAttributes(DialogWindowParams.createLayoutParams(service));
			dialog.setOnCancelListener(new DialogCancelListener(this));
			dialog.getWindow().setBackgroundDrawableResource(R.color.no_back);
			bindViews(root);
		}
	}

	public static AccountEditDialog open(String title, String key) {
		AccountEditDialog.title = title;
		AccountEditDialog.storageKey = key;
		// The statics are set first because the constructor's bindViews reads title, and
		// loadAccounts reads storageKey.
		instance = new AccountEditDialog();
		instance.loadAccounts();
		return instance;
	}

	/**
	 * 保存输入的帐号
	 */
	final void saveAccounts() {

		// All three rows are stored, empty ones included, so the saved list always has exactly
		// three entries in row order.
		accounts.clear();
		for (int index = 0; index < 3; index++) {
			CharSequence acc = accountEdits[index].getText();
			CharSequence pw = passwordEdits[index].getText();
			Map<String, String> itemMap = new HashMap<String, String>();
			itemMap.put("acc", acc.toString());
			itemMap.put("pw", pw.toString());
			accounts.add(itemMap);
		}

		AccountDatabase.saveAccounts(accounts, storageKey);

		Context context = dialog.getContext();
		String tip = context.getString(R.string.save_suc);
		// The same tip goes both to this dialog's handler for a floating toast and to MainService.
		handler.sendMessage(handler.obtainMessage(0, tip));
		MainService.sendMessage(tip, 2500);
	}

	public void show() {
		dialog.show();
	}

	/**
	 * 绑定按钮
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	public void bindViews(View root) {
		Context context = MainService.getInstance();
		// 后退,保存
		root.findViewById(R.id.res_lib_title_btn_left).setOnClickListener(new BackClickListener(this));
		((TextView) root.findViewById(R.id.res_lib_title_text)).setText(title);
		Log.i("hello", "title=" + title);
		((ImageView) root.findViewById(R.id.res_lib_title_btn_right)).setOnClickListener(new SaveClickListener(this, context));

		titleViews = new TextView[3];
		checkBoxes = new CheckBox[3];
		accountEdits = new EditText[3];
		passwordEdits = new EditText[3];

		/**
		 * 帐号与密码输入框数组
		 */
		View[] ets = { root.findViewById(R.id.acc_edit1), root.findViewById(R.id.acc_edit2), root.findViewById(R.id.acc_edit3) };
		for (int index = 0; index < 3; index++) {
			// Each included row layout reuses the same child ids, so lookups run inside each row
			// container rather than from root.
			titleViews[index] = (TextView) ets[index].findViewById(R.id.acc_edit_title);
			// Labels count from one: the row at index 2 shows the account string followed by 3.
			titleViews[index].setText(context.getString(R.string.account) + (index + 1));

			checkBoxes[index] = (CheckBox) ets[index].findViewById(R.id.check_show_pass);
			accountEdits[index] = (EditText) ets[index].findViewById(R.id.username_edit);
			passwordEdits[index] = (EditText) ets[index].findViewById(R.id.password_edit);

			passwordEdits[index].setTransformationMethod(PasswordTransformationMethod.getInstance());
			// 设置用户名输入框不输入空格字符
			InputFilter[] blankFilters = { new TrimInputFilter(this) };
			// One filter array is shared by the account and password fields of the same row.
			accountEdits[index].setFilters(blankFilters);
			// 设置密码输入框不输入空格字符
			passwordEdits[index].setFilters(blankFilters);

			// Each listener keeps its row index, so a checkbox only changes the masking of its own
			// password field.
			checkBoxes[index].setOnCheckedChangeListener(new PasswordVisibilityListener(this, index));
		}

		root.findViewById(R.id.del_accounts).setOnClickListener(new ClearClickListener(this));

	}

	public void loadAccounts() {

		// The list is reused across loads and cleared first, so entries from an earlier load never
		// linger.
		if (accounts == null) {
			accounts = new ArrayList<Map<String, String>>(3);
		} else {
			accounts.clear();
		}
		AccountDatabase.loadAccounts(accounts, storageKey);
		int size = accounts.size();
		if (size > 0) {
			// Entries fill rows in stored order; there are only three rows, so at most three
			// loaded entries are expected.
			for (int index = 0; index < size; index++) {
				Map<String, String> item = accounts.get(index);
				// A null entry leaves that row's text as it was, but the row is still re-masked
				// below.
				if (item != null) {
					accountEdits[index].setText(item.get("acc"));
					passwordEdits[index].setText(item.get("pw"));
				}
				// Unchecking the box and re-masking makes every loaded password start hidden.
				checkBoxes[index].setChecked(false);
				passwordEdits[index].setTransformationMethod(PasswordTransformationMethod.getInstance());

			}

		}
	}

}
