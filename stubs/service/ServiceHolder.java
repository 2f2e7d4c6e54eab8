// Stand-in for StarrySky's StarrySky.with() entry (under the name this app gives it), plus the double-click guard the
// app calls on the same name.
package service;

import android.os.SystemClock;

import app.ui.binding.PlayerPanelBinding;
import sdk.SdkBootstrap;

public final class ServiceHolder {
    private static long lastClickTime;

    private ServiceHolder() {
    }

    /** The player core (state LiveData, listeners and the PlayerController in interceptorChain). */
    public static PlayerPanelBinding get() {
        return SdkBootstrap.binder();
    }

    /** True when called again within 800 ms of the last call that returned false. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < 800) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
