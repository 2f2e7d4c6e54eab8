// Stand-in for the analytics SDK's runtime log (tag "MobclickRT"): writes to Android's log only.
package common;

import android.util.Log;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logTrace(String tag, String message) {
        Log.d(tag, message);
    }
}
