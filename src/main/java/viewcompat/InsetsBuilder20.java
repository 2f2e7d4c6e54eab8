package viewcompat;

import android.view.WindowInsets;

import graphics.Insets;

/** The insets builder below API 29: replaces the system window insets of a copy. */
public class InsetsBuilder20 extends InsetsBuilder {
    private final WindowInsets base;
    private Insets systemWindowInsets;

    public InsetsBuilder20(WindowInsetsCompat insets) {
        // Keeps the platform insets of the given wrapper, which can be null.
        this.base = insets.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        this.systemWindowInsets = insets;
    }

    @Override
    public WindowInsetsCompat build() {
        // Without platform insets or a set replacement, the base is wrapped unchanged, null
        // included.
        if (base == null || systemWindowInsets == null) {
            return new WindowInsetsCompat(base);
        }
        // replaceSystemWindowInsets returns a new copy, so base stays as it was and build can run
        // again with other insets.
        return new WindowInsetsCompat(base.replaceSystemWindowInsets(systemWindowInsets.left, systemWindowInsets.top,
                systemWindowInsets.right, systemWindowInsets.bottom));
    }
}
