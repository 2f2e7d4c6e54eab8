// Stand-in for AndroidX core's ColorUtils (under the package name this app gives it): only the members this app calls.
package color;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The color with its alpha replaced by the given value (0-255). */
    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
