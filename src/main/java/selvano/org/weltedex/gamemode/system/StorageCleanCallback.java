/*
 * Observer that StorageCleaner passes to freeStorageAndNotify; it holds that cleaner and takes no
 * action when removal completes.
 */
package selvano.org.weltedex.gamemode.system;

class StorageCleanCallback extends android.content.pm.IPackageDataObserver.Stub {
	final StorageCleaner owner;

	StorageCleanCallback(StorageCleaner storageCleaner) {
		owner = storageCleaner;
	}

	@Override
	public void onRemoveCompleted(String packageName, boolean flag) {
	}
}
