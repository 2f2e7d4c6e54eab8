package viewcompat;

import android.view.View;
import android.view.WindowInsets;

/** A view's window insets (null where there are none); the system window insets are read from them. */
public final class WindowInsetsCompat {
    private final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /** Wraps insets that were applied to the view (the view is not needed on this platform). */
    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        if (insets == null) {
            throw new NullPointerException("insets");
        }
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public int getSystemWindowInsetLeft() {
        return insets == null ? 0 : insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return insets == null ? 0 : insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && java.util.Objects.equals(insets, ((WindowInsetsCompat) o).insets);
    }

    @Override
    public int hashCode() {
        return insets == null ? 0 : insets.hashCode();
    }
}
