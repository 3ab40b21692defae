/*
 * Asks the package manager to free space on the data partition. It calls freeStorageAndNotify,
 * looked up by reflection, with a target just under the partition's total size and a
 * StorageCleanCallback as the observer. getInstance must run first to store the package manager,
 * and any reflection failure is printed and swallowed.
 */
package selvano.org.weltedex.gamemode.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressLint("DefaultLocale")
public class StorageCleaner {

	private static PackageManager packageManager;
	private StorageCleaner() {
	}

	private static StorageCleaner instance;
	private static Context context;
	public static StorageCleaner getInstance(Context context) {
		if (instance == null) {
			instance = new StorageCleaner();
			StorageCleaner.context = context;
			packageManager = context.getPackageManager();
		}

		return instance;
	}
	
	public long lastFreedBytes = 0;

	/**
	 * Total bytes of the data partition as block size times block count, e.g. 4096 × 1000000 =
	 * 4096000000. Both values are held as long before multiplying, so the product doesn't overflow
	 * int.
	 */
	private long getTotalStorageSize() {
		File df = Environment.getDataDirectory();
		String path = df.getPath();
		StatFs sf = new StatFs(path);
		long blockSize = sf.getBlockSize();
		long blockCount = sf.getBlockCount();

		return blockSize * blockCount;
	}

	public void freeStorage() {
		try {
			Method freeStorageAndNotify = packageManager.getClass()
					.getMethod("freeStorageAndNotify", long.class,
							android.content.pm.IPackageDataObserver.class);

			long ideal = getTotalStorageSize();
	        // Passes the partition total minus one byte as the amount to free, with a new callback
	        // on each call.
	        freeStorageAndNotify.invoke(packageManager, ideal - 1,
	                new StorageCleanCallback(this));

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
}
