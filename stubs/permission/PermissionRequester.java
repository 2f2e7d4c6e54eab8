// Stand-in for a permission library's request record (under the name this app gives it): remembers which permissions were asked for.
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    /** Notes that these permissions were asked for, so a later check can tell a first request from a refusal. */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("permission_requests", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String permission : permissions) {
            editor.putInt(permission, requestCode);
        }
        editor.apply();
    }
}
