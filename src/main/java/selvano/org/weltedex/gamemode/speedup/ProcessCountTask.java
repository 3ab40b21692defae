/*
 * Stops each running app that AppProcessManager lists. It reports how many there were and the sum
 * of their getOrder values divided by 1024.
 */
package selvano.org.weltedex.gamemode.speedup;

import java.util.List;
import selvano.org.weltedex.gamemode.model.AppCategory;
import selvano.org.weltedex.gamemode.system.AppProcessManager;
import obtaza.task.Loader;

class ProcessCountTask implements Loader<String[]> {

	final GameSpeedDialog dialog;

	ProcessCountTask(GameSpeedDialog dialog) {
		this.dialog = dialog;
	}

	public String[] load() {
		AppProcessManager processManage = AppProcessManager
				.getInstance(dialog.getContext());
		String[] result = new String[2];
		List<AppCategory> runningApps = processManage.getRunningApps();
		// The count is taken from the list before any app is stopped. An empty list gives "0" and
		// "0".
		int count = runningApps.size();
		// A long is used because the values of many apps are summed.
		long memSize = 0;
		// Each entry adds getOrder() to the total, and its getKey() (the process's package name)
		// is passed to killBackgroundProcess.
		for (AppCategory process : runningApps) {
			memSize += process.getOrder();
			processManage.killBackgroundProcess(process.getKey());
		}
		result[0] = String.valueOf(count);
		// Integer division: a total of 3000 gives "2".
		result[1] = String.valueOf(memSize / 1024);
		return result;
	}

}
