/*
 * Frees memory by calling killBackgroundProcesses for each running app except this app and one
 * other recently launched app, then reports how much memory became available. onRun prepares
 * shared state on MemoryClearPlug, kills the apps and updates the progress text with a running
 * count. onFinish waits a second, measures memory again, shows the result and tells the plug's
 * listener.
 */
package obtaza.main.plugs;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.weltedex.master.R;

import obtaza.framework.page.BaseService;
import obtaza.framework.page.ItemInfo;
import obtaza.framework.page.Task;
import obtaza.lib.LogUtils;
import obtaza.lib.SystemApis;
import obtaza.lib.SystemUtils;

/**
 * prepare() in onRun sets activityManager and memoryBefore, which onFinish reads, so onRun must
 * have run first.
 */
public class KillProcessTask extends Task {
	final MemoryClearPlug parent;

	public KillProcessTask(MemoryClearPlug parent) {
		this.parent = parent;
	}

	/**
	 * Counts kill requests made, not processes confirmed gone.
	 */
	private int killedCount = 0;
	private String messageTemplate = "";

	/**
	 * Spares this app's own package and the package that prepare picked as otherPackage.
	 */
	private boolean isKillable(String name) {
		if (name.equals(parent.ownPackage)) {
			return false;
		}
		if (name.equals(parent.otherPackage)) {
			return false;
		}

		return true;
	}

	private void prepare() {
		if (parent.ownPackage == null) {
			parent.ownPackage = parent.context.getPackageName();
		}
		if (parent.activityManager == null) {
			parent.activityManager = (ActivityManager) parent.context.getSystemService(Context.ACTIVITY_SERVICE);
		}
		// The first entry that isn't this app becomes otherPackage; if no entry qualifies, the
		// value from an earlier run stays.
		List<ResolveInfo> packages = SystemApis.getRecentLauncherApps(parent.context, 2);
		for (ResolveInfo item : packages) {
			if (!item.activityInfo.packageName.equals(parent.ownPackage)) {
				parent.otherPackage = item.activityInfo.packageName;
				break;
			}
		}

		parent.memoryBefore = SystemApis.getAvailableMemory(parent.activityManager);
		messageTemplate = parent.resources.getString(R.string.kill_back_thread);
		killedCount = 0;
	}

	@Override
	public void onFinish(BaseService service) {
		super.onFinish(service);
		try {
			// Gives the killed processes a second to exit before memory is measured again.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		long available = SystemApis.getAvailableMemory(parent.activityManager);
		long total = SystemApis.getTotalMemory(parent.activityManager);

		long savedMemory = 0;
		// A drop in available memory counts as nothing saved, which selects the "perfect" message.
		savedMemory = (available - parent.memoryBefore < 0) ? 0 : (available - parent.memoryBefore);
		String alert = "";
		if (savedMemory == 0) {
			alert = parent.resources.getString(R.string.hit_is_perfect);
		} else {
			// Sizes are shifted left by 10, that is multiplied by 1024, before formatting; for
			// example, a gain of 2048 reaches formatSize as 2097152.
			alert = messageTemplate.replace("%", String.valueOf(this.killedCount)) + "\n"
					+ parent.resources.getString(R.string.available_memory).replace("%", SystemUtils.formatSize(available << 10)) + "\n"
					+ parent.resources.getString(R.string.save_memory).replace("%", SystemUtils.formatSize((available - parent.memoryBefore) << 10));
		}
		LogUtils.logDebug("Plug", alert);
		BaseService.showProgress(alert);
		// The result stays on screen for two seconds.
		BaseService.dismissProgressDelayed(2000);
		if (parent.listener != null) {
			parent.listener.onCleared(parent);
		}

	}

	@Override
	protected void onRun(BaseService service) {
		super.onRun(service);
		BaseService.showDefaultProgress();
		prepare();
		List<ItemInfo> list = SystemApis.getRunningAppList(service);
		StringBuffer stringBuffer = new StringBuffer();
		for (ItemInfo item : list) {
			if (isKillable(item.packageName)) {
				this.killedCount++;
				parent.activityManager.killBackgroundProcesses(item.packageName);
				try {
					// Pauses briefly between kills; after each one the progress text is rebuilt
					// with the new count.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				stringBuffer.delete(0, stringBuffer.length());
				stringBuffer.append(messageTemplate.replace("%", String.valueOf(this.killedCount)));
				BaseService.showProgress(stringBuffer.toString());
			}
		}
	}
}
