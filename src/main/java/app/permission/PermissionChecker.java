package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/** Checks runtime permissions. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** Whether the app holds every permission in the list (an empty list counts as held). */
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
