/*
 * Asks the platform about this app itself by passing the running process's own PID and UID to the
 * context.
 */
package compat;

import android.content.Context;
import android.os.Process;

/** Whether this app holds a permission. */
public final class SelfPermissions {
    private SelfPermissions() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        // A null permission name fails here with a clear message, before it reaches the platform
        // call.
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
