/*
 * Single shared dialog that shows the help screen. It is built once on the main service's context
 * with the same window setup as the other dialogs. The title is set to the help string, the first
 * button cancels the dialog and the second button is hidden. show calls refresh before display,
 * and refresh has an empty body.
 */
package org.weltedex.quicklogin.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.weltedex.quicklogin.ColorIds;
import org.weltedex.quicklogin.LayoutIds;
import org.weltedex.quicklogin.MainService;
import org.weltedex.quicklogin.StringIds;
import org.weltedex.quicklogin.ViewIds;

public class SettingDialog{
	private static SettingDialog instance;
	Dialog dialog;
	private SettingDialog(){
		MainService context=MainService.getInstance();
        if(dialog==null){
			dialog=new Dialog(context);
	    	View root = LayoutInflater.from(context).inflate(LayoutIds.pql_screen_setting, null);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setContentView(root);
			WindowManager.LayoutParams wmlp=DialogWindowParams.createLayoutParams(context);
			dialog.getWindow().setAttributes(wmlp);
			// Cancelling, through the back key or the first button, restarts the main service via
			// SettingCancelListener.
			dialog.setOnCancelListener(new SettingCancelListener(this, context));
			dialog.getWindow().setBackgroundDrawableResource(ColorIds.no_back);
			initView(root);
        }
	}
	
	public static SettingDialog getInstance(){
		if(instance==null){
			instance = new SettingDialog();
		}
		return instance;
	}
	
	public void initView(View view){
		MainService ctx=MainService.getInstance();
        View btn1= view.findViewById(ViewIds.sg_btn1);
        btn1.setOnClickListener(new SettingBackListener(this));
        
        View btn2= view.findViewById(ViewIds.sg_btn2);
        
        TextView title = (TextView)view.findViewById(ViewIds.sg_title);
        title.setText(StringIds.help);
        
        // With btn2 gone, the first button is the only action on the screen.
        btn2.setVisibility(View.GONE);
	}

	public void show() {
		refresh();
        dialog.show();
	}
	
	public void refresh(){
		
	}
}
