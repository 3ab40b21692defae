package selvano.org.weltedex.gamemode.system;

/**
 * Holds its StorageCleaner; the empty override drops whatever it is handed.
 */
class StorageCleanCallback extends android.a.a.b {
	final StorageCleaner owner;

	StorageCleanCallback(StorageCleaner storageCleaner) {
		owner = storageCleaner;
	}

	@Override
	public void a(String packageName, boolean flag) {
	}
}
