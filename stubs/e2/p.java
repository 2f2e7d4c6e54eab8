// Stand-in for WorkManager's Logger (kept under its shrunk name p): WorkManager's log lines at or above a minimum level.
package e2;

import android.util.Log;

public final class p {
    private static final p INSTANCE = new p(Log.INFO);

    /** The minimum level that is logged (a Log priority). */
    public final int a;

    public p(int minimumLevel) {
        this.a = minimumLevel;
    }

    /** get: the shared logger. */
    public static p d() {
        return INSTANCE;
    }

    /** debug */
    public void a(String tag, String message) {
        if (a <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    /** error */
    public void b(String tag, String message) {
        if (a <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void info(String tag, String message) {
        if (a <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public void error(String tag, String message, Throwable t) {
        if (a <= Log.ERROR) {
            Log.e(tag, message, t);
        }
    }
}
