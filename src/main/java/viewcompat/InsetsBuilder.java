package viewcompat;

import graphics.Insets;

/** Makes a copy of some window insets with other system window insets. */
public abstract class InsetsBuilder {
    public abstract void setSystemWindowInsets(Insets insets);

    public abstract WindowInsetsCompat build();
}
