package obtaza.main.plugs;

import java.io.File;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.Task;

class DeleteFilesTask extends Task {
	final DeleteConfirmListener parent;
	
	DeleteFilesTask(DeleteConfirmListener parent){
		this.parent = parent;
	}
	
	@Override
	protected void onRun(BaseService context) {
		// For each selected item: delete the file if it exists, remove it from the list, and lower
		// the counter that matches its installed flag. A file that can't be deleted stays listed.
		for (ApkInfo item : parent.parent.fragment.selected) {
			File file = new File(item.path);
			if (file.exists() && !file.delete()) {
				continue;
			}
			parent.parent.fragment.apkList.remove(item);
			if (item.installed) {
				ApkInfo.installedCount--;
			} else {
				ApkInfo.notInstalledCount--;
			}
		}
		parent.parent.fragment.selected.clear();
		// Tells ApkManageCallback to redraw the summary.
		BaseService.sendMessage(104);
	}
}
