// Stand-in for AndroidX core ActivityRecreator's reflective handles (kept under its shrunk name f0.f_2), on the Android framework.
package f0;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Handles into the framework used to recreate an activity: a the ActivityThread class, b the
 * Activity.mMainThread field, c the Activity.mToken field, d and e ActivityThread's
 * performStopActivity with three and two parameters, f requestRelaunchActivity, and g a handler
 * on the main thread. Each is null where the framework does not have it.
 */
public final class f_2 {
    public static final Class<?> a = activityThreadClass();
    public static final Field b = activityField("mMainThread");
    public static final Field c = activityField("mToken");
    public static final Method d = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method e = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method f = method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
            boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);
    public static final Handler g = new Handler(Looper.getMainLooper());

    private f_2() {
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        if (a == null) {
            return null;
        }
        try {
            Method method = a.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
