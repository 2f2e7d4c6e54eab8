// Stand-in for blankj utilcode's Utils (shrunk name b_2): holds the application the other helpers use.
package com.blankj.utilcode.util;

import android.app.Application;

/** Keeps the application that init was given. */
public final class b_2 {
    private static Application application;

    private b_2() {
    }

    /** Utils.init: remembers the application. */
    public static void f(Application app) {
        if (app != null) {
            application = app;
        }
    }

    /** Utils.getApp: the process's current application, else the one given to init. */
    public static Application a() {
        // The process's current application comes first (Robolectric makes a new one per test).
        Application current = currentApplication();
        if (current != null) {
            application = current;
        }
        if (application == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                application = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Utils.init(application) was not called", e);
            }
            if (application == null) {
                throw new IllegalStateException("Utils.init(application) was not called");
            }
        }
        return application;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
