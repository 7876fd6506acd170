package app.albemex;

import android.app.backup.BackupManager;
import android.content.Context;

/**
 * Gives AppSettings the backup manager it tells of every settings change.
 */
public final class BackupHelper {
    /** Not a constant, so reading it loads this class. */
    public static int availabilityCheck = 0;

    public final BackupManager backupManager;

    /**
     * One BackupManager is made here, bound to the given context, and reused.
     */
    public BackupHelper(Context context) {
        this.backupManager = new BackupManager(context);
    }
}
