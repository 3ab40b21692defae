package galralix.org.weltedex.filebackup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one filebackup_item row, kept in the row's tag so recycling skips findViewById.
 */
class ViewHolder {
	ImageView icon;//图标
	TextView appNameText;//软件名
	TextView versionText;//版本号
	
	View backupButton;//备份按钮
	View restoreButton;//恢复按钮
	
	TextView backupText;//备份
	TextView restoreText;//恢复
}
