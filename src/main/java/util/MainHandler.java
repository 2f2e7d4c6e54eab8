package util;

import android.os.Handler;
import android.os.Looper;

/** Holds one Handler on the main looper, for posting work to the UI thread. */
public final class MainHandler {
    public static final MainHandler holder = new MainHandler();

    public final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
