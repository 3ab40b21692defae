/*
 * Single shared dialog where the user ticks which installed apps should appear in the menu. Each
 * getInstance call rereads the saved package names and starts a LoadAppsTask. The task builds the
 * app list in the background and reaches the views only through messages to the handler: 1 shows
 * the progress bar, 3 rebinds the list and 2 shows the grid. Clicks toggle entries in
 * selectedPackages, and the save button writes them to the file and cancels the dialog.
 */
package org.weltedex.quicklogin.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.quicklogin.AppItem;
import org.weltedex.quicklogin.ColorIds;
import org.weltedex.quicklogin.ItemGridAdapter;
import org.weltedex.quicklogin.LayoutIds;
import org.weltedex.quicklogin.MainService;
import org.weltedex.quicklogin.StringIds;
import org.weltedex.quicklogin.ViewIds;
import org.weltedex.quicklogin.menu.ItemManager;

public class GameSelectDialog {
	private static GameSelectDialog instance;
	Dialog dialog;
	GridView gridView;
	ProgressBar progressBar;
	List<AppItem> items;
	List<String> selectedPackages;
	LoadAppsTask loadTask;
	ItemGridAdapter<AppItem> gridAdapter;
	/**
	 * The handler is bound to the looper of the thread that first calls getInstance. That thread
	 * must have a looper, because GameSelectHandler updates the views from it.
	 */
	Handler handler = new Handler(new GameSelectHandler(this));
	
	private GameSelectDialog(){
        MainService context=MainService.getInstance();
		dialog=new Dialog(context);
    	View root = LayoutInflater.from(context).inflate(LayoutIds.pql_screen_select_game, null);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setContentView(root);
		WindowManager.LayoutParams wmlp=DialogWindowParams.createLayoutParams(context);
		dialog.getWindow().setAttributes(wmlp);
		dialog.setOnCancelListener(new GameSelectCancelListener(this, context));
		dialog.getWindow().setBackgroundDrawableResource(ColorIds.no_back);
		initView(root);
	}
	
	public static GameSelectDialog getInstance(){
		if(instance==null){
			instance = new GameSelectDialog();
		}
		// This runs on every call, not just the first, so each opening reloads the app list.
		instance.loadApps();
		return instance;
	}
	
	public void initView(View view){
		MainService ctx=MainService.getInstance();
        View btnBack = view.findViewById(ViewIds.res_lib_title_btn_left);
        btnBack.setOnClickListener(new GameSelectBackListener(this));
        View btnRight = view.findViewById(ViewIds.res_lib_title_btn_right);
        btnRight.setOnClickListener(new GameSelectSaveListener(this, ctx));

        TextView titleView=(TextView) view.findViewById(ViewIds.res_lib_title_text);
        titleView.setText(StringIds.please_select_game);
        
		gridView=(GridView)view.findViewById(ViewIds.load_grid);
		// The dialog starts in the loading state, with the progress bar visible and the grid
		// hidden, until message 2 arrives.
		gridView.setVisibility(View.GONE);
		progressBar=(ProgressBar)view.findViewById(ViewIds.load_progressBar);
		progressBar.setVisibility(View.VISIBLE);
		
		// The adapter receives this list; LoadAppsTask builds a new one and message 3 rebinds
		// it.
		items = new ArrayList<AppItem>();
		gridAdapter = new GameGridAdapter(this, ctx, items,
				LayoutIds.pql_item_view_in_grid,
				ViewIds.item_image,
				ViewIds.item_lable,
				ViewIds.item_indentify);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new GameSelectItemClickListener(this));
	}

	public void loadApps(){
		// This must be set before the task starts, because the task reads it to mark and order the
		// saved apps.
		selectedPackages = ItemManager.loadItems(MainService.getInstance());
		loadTask=new LoadAppsTask(this);
		loadTask.execute();
	}
	
	public void show() {
        dialog.show();
	}
	
	public void hide(){
		// The dialog is cancelled rather than dismissed so that the cancel listener runs; it stops
		// the load task and restarts the main service.
		dialog.cancel();
	}
}
