/*
 * Shared frame for the archive screens. onCreate sets up a portrait, title-less window with a base
 * layout, then calls the subclass hooks initViews, loadData and bindListeners in that order. After
 * the hooks it wires the title's left button to finish the activity. Subclasses fill the base
 * content area with inflateContent or enrichContentView, and both need the base layout already
 * set.
 */
package galralix.org.weltedex.gamearchives;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.weltedex.filebackup.FileBackupIds;
import org.weltedex.filebackup.FileBackupLayouts;

/**
 * 游戏存档－相关页面公用基类
 * 
 */
public abstract class BaseActivity extends Activity {
	private TextView titleButton;
	private EmptyReceiver receiver;
	/**
	 * 初始化相关控件，可添加base layout，之后加入内容layout，通过onCreate方法，初始化控件
	 */
	public abstract void initViews();
	
	/**
	 * 加载相关数据，放在onCreate方法中，初始化数据
	 */
	public abstract void loadData();
	
	/**
	 * 绑定事件
	 */
	public abstract void bindListeners();
	
	/**
	 * 将内容layout通过inflate填充到board
	 * 
	 * @param layoutResId
	 */
	public final void inflateContent(int layoutResId) {
		FrameLayout contentLayout = (FrameLayout) findViewById(FileBackupIds.base_layout_content);
		LayoutInflater factory = LayoutInflater.from(this);
		factory.inflate(layoutResId, contentLayout);
	}
	
	/**
	 * 将内容view通过add填充到board
	 * 
	 * @param view
	 */
	public final void enrichContentView(View view) {
		FrameLayout contentLayout = (FrameLayout) findViewById(FileBackupIds.base_layout_content);
		contentLayout.addView(view);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The base layout has to be in place before the hooks run, since inflateContent and the
		// subclass findViewById calls look up views inside it.
		setContentView(FileBackupLayouts.filebackup_activity_base);
		// 初始化控件
		initViews();
		// 加载数据
		loadData();
		// 绑定监听器
		bindListeners();
		
		// This is set after the hooks, so it replaces any click listener a subclass put on the
		// same button in bindListeners.
		titleButton = (TextView) findViewById(FileBackupIds.p_fb_title_btn_left);
		titleButton.setOnClickListener(new BaseBackClickListener(this));
			
		receiver = new EmptyReceiver(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}



	@Override
	protected void onStop() {
		super.onStop();
	}
}
