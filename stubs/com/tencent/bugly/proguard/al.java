// Stand-in for Tencent Bugly's logger (proguard.al): only the member this app calls, on android.util.Log.
package com.tencent.bugly.proguard;

import android.util.Log;

public final class al {
    private al() {
    }

    /** Logs an info line, formatted with the arguments where there are any. */
    public static boolean c(String format, Object... args) {
        Log.i("CrashReport", args == null || args.length == 0 ? format : String.format(format, args));
        return true;
    }
}
