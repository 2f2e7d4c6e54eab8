// Stand-in for ExoPlayer's Log (under the name this app gives it): only the members this app calls.
package logging;

import android.util.Log;

public final class MediaLog {
    private MediaLog() {
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
