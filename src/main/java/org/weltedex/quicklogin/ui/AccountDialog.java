/*
 * Single shared dialog that lists each saved package with its install state and the number of
 * stored accounts. The window, views, adapter and listeners are set up once in the constructor.
 * Each show calls refresh, which rereads the package file and the account database and hands the
 * rows to the adapter. Tapping a row opens the edit dialog for that package, and cancelling the
 * dialog starts the main service again.
 */
package org.weltedex.quicklogin.ui;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.weltedex.quicklogin.AccountDatabase;
import org.weltedex.quicklogin.AppInfoHelper;
import org.weltedex.quicklogin.ColorIds;
import org.weltedex.quicklogin.LayoutIds;
import org.weltedex.quicklogin.MainService;
import org.weltedex.quicklogin.StringIds;
import org.weltedex.quicklogin.ViewIds;
import org.weltedex.quicklogin.menu.ItemManager;

public class AccountDialog{
	private static AccountDialog instance;
	Dialog dialog;
	private AccountListAdapter accountAdapter;
	private View emptyView;
	/**
	 * MainService.getInstance must return a live service, because the dialog and its inflated
	 * views are built on that context.
	 */
	private AccountDialog(){
        MainService context=MainService.getInstance();
        
        if(dialog==null){
			dialog=new Dialog(context);
	    	View root = LayoutInflater.from(context).inflate(LayoutIds.pql_screen_list_all, null);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setContentView(root);
			WindowManager.LayoutParams wmlp=DialogWindowParams.createLayoutParams(context);
			dialog.getWindow().setAttributes(wmlp);
			dialog.setOnCancelListener(new AccountDialogCancelListener(this, context));
			dialog.getWindow().setBackgroundDrawableResource(ColorIds.no_back);
			initView(root);
        }
	}
	
	/**
	 * The instance is created on the first call and reused afterwards, so the views and adapter
	 * persist between shows.
	 */
	public static AccountDialog getInstance(){
		if(instance==null){
			instance = new AccountDialog();
		}
		return instance;
	}
	
	/**
	 * Builds rows in file order. An installed package gets its label, icon and installed=true. An
	 * uninstalled one shows the package name with a default icon and installed=false.
	 * packageName holds the package name, and accountCount holds the stored account count.
	 */
	private List<LoginAppInfo> loadAccounts(){
		MainService ctx=MainService.getInstance();
		PackageManager packMan = ctx.getPackageManager();
		List<String> packages= ItemManager.loadItems(ctx);
		List<LoginAppInfo> accounts=new ArrayList<LoginAppInfo>(packages.size());
        // One readable database serves every count in the loop and is closed once all rows are
        // built.
        SQLiteDatabase db=AccountDatabase.getInstance(ctx).getReadableDatabase();
		for(String packageName:packages){
			LoginAppInfo app=new LoginAppInfo(this);
			ApplicationInfo info=AppInfoHelper.getAppInfo(packMan, packageName);
			if(info!=null){
				app.label=info.loadLabel(packMan).toString();
				app.icon=info.loadIcon(packMan);
				app.installed=true;
			}else{
				app.label=packageName;
				app.icon=ctx.getResources().getDrawable(android.R.drawable.ic_search_category_default);
				app.installed=false;
			}
			app.packageName=packageName;
			app.accountCount=AccountDatabase.countAccounts(db, packageName);
			Log.d("account","packname="+packageName+",count="+app.accountCount);
			accounts.add(app);
		}
		db.close();
		return accounts;
	}
	
	/**
	 * The adapter starts with an empty list, and rows arrive only through refresh. The right title
	 * button is hidden, so back is the only title action on this screen.
	 */
	public void initView(View view){
		MainService ctx=MainService.getInstance();
        View btnBack = view.findViewById(ViewIds.res_lib_title_btn_left);
        btnBack.setOnClickListener(new AccountDialogBackListener(this));

        TextView titleView=(TextView) view.findViewById(ViewIds.res_lib_title_text);
        titleView.setText(StringIds.manage_accout);
        
        view.findViewById(ViewIds.res_lib_title_btn_right).setVisibility(View.INVISIBLE);

        ListView listView = (ListView)view.findViewById(ViewIds.load_listview);
		accountAdapter = new AccountListAdapter(this,ctx,new ArrayList<LoginAppInfo>());
		listView.setAdapter(accountAdapter);
		listView.setOnItemClickListener(new AccountItemClickListener(this));
		// The empty view is shown or hidden by refresh rather than attached to the ListView.
		emptyView=view.findViewById(ViewIds.load_listview_no_item);
	}

	/**
	 * Refreshing first means accounts added or removed since the last show are counted before the
	 * dialog appears.
	 */
	public void show() {
		refresh();
        dialog.show();
	}
	
	public void refresh(){
		List<LoginAppInfo> accounts=loadAccounts();
		
		// With two saved packages the adapter gets two rows and the empty view is hidden. With
		// none, only the empty view is made visible.
		if(accounts.size()==0){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
			accountAdapter.setItems(accounts);
		}
		
	}
}
