// Stand-in for Play services' BackgroundDetector (shrunk name c_2): tells listeners when the app goes to the background or comes back.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class c_2 implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /** The one detector. */
    public static final c_2 e = new c_2();

    private final List<BackgroundStateChangeListener> listeners = new ArrayList<>();
    private boolean initialized;
    private boolean inBackground;

    private c_2() {
    }

    /** Listens to the application's activities and memory callbacks, once. */
    public static void b(Application application) {
        synchronized (e) {
            if (!e.initialized) {
                application.registerActivityLifecycleCallbacks(e);
                application.registerComponentCallbacks(e);
                e.initialized = true;
            }
        }
    }

    /** Adds a listener of background changes. */
    public void a(BackgroundStateChangeListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
    }

    private void setInBackground(boolean background) {
        List<BackgroundStateChangeListener> toTell;
        synchronized (this) {
            if (inBackground == background) {
                return;
            }
            inBackground = background;
            toTell = new ArrayList<>(listeners);
        }
        for (BackgroundStateChangeListener listener : toTell) {
            listener.onBackgroundStateChanged(background);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setInBackground(false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setInBackground(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            setInBackground(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    /** BackgroundDetector.BackgroundStateChangeListener. */
    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean background);
    }
}
