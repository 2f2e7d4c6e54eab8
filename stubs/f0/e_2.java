// Stand-in for AndroidX core ActivityRecreator.LifecycleCheckCallbacks (kept under its shrunk name f0.e_2), on the Android framework.
package f0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches one activity while it is recreated: records whether it started, was destroyed, and
 * whether its stop must be queued because the recreation token still belongs to it.
 */
public final class e_2 implements Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated, set once the relaunch is requested. */
    public Object currentlyRecreatingToken;
    public Activity activity;
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public e_2(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) {
            started = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (recreatingHashCode == a.hashCode()) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !stopQueued && !started && currentlyRecreatingToken != null) {
            try {
                Object token = f_2.c.get(a);
                if (token == currentlyRecreatingToken && a.hashCode() == recreatingHashCode) {
                    Object activityThread = f_2.b.get(a);
                    f_2.g.postAtFrontOfQueue(() -> {
                        try {
                            if (f_2.d != null) {
                                f_2.d.invoke(activityThread, token, false, "AppCompat recreation");
                            } else if (f_2.e != null) {
                                f_2.e.invoke(activityThread, token, false);
                            }
                        } catch (Throwable ignored) {
                            // the activity is stopped by the framework later anyway
                        }
                    });
                    stopQueued = true;
                    currentlyRecreatingToken = null;
                }
            } catch (Throwable ignored) {
                // handles missing: nothing to queue
            }
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }
}
