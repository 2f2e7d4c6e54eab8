package viewcompat;

import android.view.View;
import android.view.WindowInsets;

/** View calls of API 23. */
public final class ViewCompatApi23 {
    private ViewCompatApi23() {
    }

    /** The insets dispatched to the root of the view's window, or null while it is not attached. */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsCompat.toWindowInsetsCompat(view, insets);
    }
}
