// Stand-in for blankj utilcode's ThreadUtils (shrunk name n_2): only the main-thread handler this app uses.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

/** Thread helpers. */
public final class n_2 {
    /** Posts to the main thread. */
    public static final Handler a = new Handler(Looper.getMainLooper());

    private n_2() {
    }
}
