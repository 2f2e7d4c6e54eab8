// Stand-in for ExoPlayer's BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener (kept under its shrunk name
// c_2): a bandwidth listener, the analytics collector, with the handler its events are posted on.
package t5;

import android.os.Handler;

import analytics.AnalyticsCollector;

public final class c_2 {
    public final Handler a;
    public final AnalyticsCollector b;
    /** Set once removed; posted events then no longer reach the listener. */
    public boolean c;

    public c_2(Handler handler, AnalyticsCollector listener) {
        this.a = handler;
        this.b = listener;
    }
}
