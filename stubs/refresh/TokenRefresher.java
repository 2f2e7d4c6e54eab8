// Stand-in for Firebase Auth's TokenRefresher (under the name this app gives it): runs the token refresh on a backoff schedule.
package refresh;

import android.os.Handler;
import android.os.HandlerThread;

import app.core.CoreApp;
import app.util.log.TagLogger;

public final class TokenRefresher {
    public static final TagLogger logger = new TagLogger("TokenRefresher", "FirebaseAuth:");

    /** The current backoff, in seconds. */
    public volatile long delaySeconds = 30;
    /** When the next refresh is due, in wall-clock milliseconds. */
    public volatile long nextRefreshMillis;
    /** The handler of the refresher's own thread. */
    public final Handler handler;
    /** The refresh itself; no token service is reachable here, so it only logs the refresh of the app instance. */
    public final Runnable refreshTask;

    public TokenRefresher(CoreApp app) {
        HandlerThread thread = new HandlerThread("TokenRefresher", 10);
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.refreshTask = () -> logger.verbose("Refreshing token for %s", app.getKey());
    }
}
