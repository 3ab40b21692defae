/*
 * Caches one popup row's views so BackupPopupAdapter.getView looks them up only when a row is
 * inflated.
 */
package galralix.org.weltedex.filebackup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PopupViewHolder {
	ImageView deleteButton;//删除按钮
	TextView appNameText;//软件名
	TextView versionText;//版本号
	TextView timeText;//备份时间
    
	View reversionButton;//还原按钮
}
