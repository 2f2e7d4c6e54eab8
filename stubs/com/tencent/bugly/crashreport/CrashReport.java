// Stand-in for Tencent Bugly's CrashReport: valid to call, reports nothing (no crash service here).
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static volatile String appId;

    private CrashReport() {
    }

    /** Remembers the app id; no crash handler is installed and nothing is sent. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        if (isDebug) {
            Log.d("CrashReport", "crash reporting initialized for " + appId + " (nothing is sent)");
        }
    }
}
