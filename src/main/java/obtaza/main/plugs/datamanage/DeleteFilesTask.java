/*
 * Runs as a service Task that deletes each selected ScanItem's path on disk, drops the
 * successfully deleted entries from the owner's item list, clears the selection and posts message
 * 105.
 */
package obtaza.main.plugs.datamanage;

import java.io.File;
import java.io.IOException;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.Task;
import obtaza.lib.SystemApis;

class DeleteFilesTask extends Task
{
	final ConfirmDeleteListener	owner;

	DeleteFilesTask(ConfirmDeleteListener confirmDeleteListener)
	{
		owner = confirmDeleteListener;
	}

	@Override
	protected void onRun(BaseService service)
	{
		for (ScanItem info : owner.owner.owner.selectedItems)
		{
			File file = new File(info.path);
			boolean succeed = false;
			try
			{
				succeed = SystemApis.deleteRecursively(file);
			}
			catch (RuntimeException ee)
			{
				ee.printStackTrace();
			}
			// A false result or a RuntimeException from the recursive delete keeps the entry in
			// the list, so failed paths stay visible.
			if (succeed)
			{
				owner.owner.owner.items.remove(info);
			}
		}
		// The selection is cleared even when some deletes failed.
		owner.owner.owner.selectedItems.clear();

		BaseService.sendMessage(105);
	}

}
