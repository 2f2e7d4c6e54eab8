package e2;

import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Two small helpers kept under one shrunk name: child-view lookup for the bindings (g) and the
 * runtime log lines tagged "MobclickRT" (f, i).
 */
public final class x_2 {

    private x_2() {
    }

    /** Finds a descendant of rootView by id, or null when the layout has none. */
    public static <T extends View> T g(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Debug-level log line. */
    public static void f(String tag, String message) {
        Log.d(tag, message);
    }

    /** Info-level log line. */
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
