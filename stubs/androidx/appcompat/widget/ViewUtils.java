// Stand-in for AndroidX appcompat ViewUtils: only the members this app calls, on the Android framework.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

/** a is View.computeFitSystemWindows(Rect, Rect), looked up once, or null where it is hidden. */
public final class ViewUtils {
    public static final Method a;

    static {
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException | RuntimeException e) {
            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
            method = null;
        }
        a = method;
    }

    private ViewUtils() {
    }
}
