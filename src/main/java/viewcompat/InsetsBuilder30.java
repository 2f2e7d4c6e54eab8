/*
 * Delegates to WindowInsets.Builder, converting insets to the platform type on the way in.
 */
package viewcompat;

import android.view.WindowInsets;

import graphics.Insets;

/** The insets builder of API 30 and up: the platform builder. */
public class InsetsBuilder30 extends InsetsBuilder {
    final WindowInsets.Builder builder;

    public InsetsBuilder30(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        // Starts from a copy of the given insets, or from empty insets when there are no platform
        // insets.
        this.builder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(builder.build());
    }
}
