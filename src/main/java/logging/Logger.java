package logging;

import android.util.Log;

/** The app's log: one line per call, under the caller's tag, at the level the method names. */
public final class Logger {
    private Logger() {
    }

    /** A trace line (verbose level). */
    public static void log(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
