package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Builds the window parameters for the full-screen account editor dialog.
 */
public class DialogWindowParams {

	public static WindowManager.LayoutParams createLayoutParams(Context context) {
		WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
		// Keeps the screen on while the dialog is up; only this flag is set, so the window stays
		// focusable and accepts text input.
		layoutparams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		layoutparams.format = PixelFormat.TRANSLUCENT;
		layoutparams.gravity = Gravity.CENTER;
		Resources resources = context.getResources();
		layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT;
		layoutparams.x = 0;
		layoutparams.y = 0;
		// A system-alert type lets a dialog created on the service context appear over other apps.
		layoutparams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		return layoutparams;
	}
}
