// Stand-in for ExoPlayer's Log and Assertions helpers, which the shrinker merged into b_2: only the members this app calls.
package v5;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    /** Assertions.checkState */
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Log.e with a throwable */
    public static void l(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
