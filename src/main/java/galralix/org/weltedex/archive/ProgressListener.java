package galralix.org.weltedex.archive;

/**
 * BackupCallback writes the dar and database row only in onCompleted; onError only logs.
 */
public interface ProgressListener {
    public void onError();
    public void onCompleted();
}
