/*
 * System-alert dialog owned by MainService that shows a grid of apps from ItemManager and a close
 * button. onCreate sizes the window from dimension resources, inflates the main view, and wires
 * the adapter and click listeners through initViews. Closing by button or by back key broadcasts
 * the same intent before dismissing.
 */
package org.weltedex.quicklogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;

import org.weltedex.quicklogin.menu.ItemManager;

final class MainDialog extends AlertDialog {
	final MainService service;
	private ItemManager itemManager;
	ItemGridAdapter<AppItem> adapter;

	protected MainDialog(MainService service, Context context) {
		super(context);
		this.service = service;
	}

	public void initViews(final View view) {
		View close = view.findViewById(ViewIds.btn_close);
		close.setOnClickListener(new CloseClickListener(this));
		GridView appList = (GridView) view.findViewById(ViewIds.main_gridview);
		itemManager=ItemManager.getInstance();
		this.adapter = new AppGridAdapter(this,getContext(), itemManager.getItems(),
				LayoutIds.pql_item_view_in_grid, ViewIds.item_image,
				ViewIds.item_lable, ViewIds.item_indentify);
		appList.setAdapter(adapter);
		appList.setOnItemClickListener(new AppItemClickListener(this));
		itemManager=ItemManager.getInstance();
		// setItems refilters and calls notifyDataSetChanged after the adapter is attached, so the
		// grid shows the list as it is now.
		this.adapter.setItems(itemManager.getItems());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Resources res = this.service.getResources();
		
		getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		// This setLayout replaces the WRAP_CONTENT size set two lines above.
		getWindow().setLayout(res.getDimensionPixelSize(DimenIds.main_view_width), res.getDimensionPixelSize(DimenIds.main_view_height));
		// TYPE_SYSTEM_ALERT lets the dialog appear from a service with no activity, and it needs
		// the system alert window permission.
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		final View toolbox = View.inflate(getContext(), LayoutIds.pql_screen_main_view, null);
		initViews(toolbox);
		addContentView(toolbox,
				this.service.createMainViewParams(getContext()));
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Intent broadcast = new Intent("obtaza.main.logic.AppShowReceiver");
			this.service.sendBroadcast(broadcast);
			dismiss();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public void show() {
		// A showing dialog is cancelled first, so a second show restarts it.
		if (isShowing()) {
			cancel();
		}
		super.show();
	}
}
