// Stand-in for the analytics SDK's version-warning thread: logs that a bundled push (0) or share (1) SDK is too old.
package config;

import android.content.Context;
import android.util.Log;

public final class SdkWarningThread extends Thread {
    private final int which;

    public SdkWarningThread(Context context, int which) {
        this.which = which;
    }

    @Override
    public void run() {
        Log.w("UMLog", (which == 0 ? "push" : "share") + " SDK version not supported by this analytics library");
    }
}
