package galralix.org.weltedex.filebackup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import org.weltedex.filebackup.FileBackupLayouts;

/**
 * 后台任务进行时显示的"加载中"对话框
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(FileBackupLayouts.filebackup_progress);
	}
}
